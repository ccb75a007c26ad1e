package io.torridex.registry.storage;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import org.junit.jupiter.api.Test;

@QuarkusTest
@TestProfile(PersistenceHealthTest.ShortWindows.class)
public class PersistenceHealthTest {

    public static class ShortWindows implements QuarkusTestProfile {
        @Override
        public Map<String, String> getConfigOverrides() {
            return Map.of("registry.metrics.PersistenceExceptionLivenessCheck.statusResetWindowDurationSec", "2");
        }
    }

    @Inject
    RegistryStorage storage;

    @Test
    public void storageFailureTurnsLivenessDownUntilTheWindowEnds() throws InterruptedException {
        assertThrows(RegistryStorageException.class, () -> storage.importData(() -> {
            throw new IOException("broken stream");
        }, false, false));
        given().get("/health/live").then().statusCode(503).body("status", is("DOWN"));
        Thread.sleep(2100);
        given().get("/health/live").then().statusCode(200).body("status", is("UP"));
    }
}
