/*
 * Drives each of four health checks DOWN with one provoking request, then waits for it to come
 * back UP after its reset window. The SmallWindows profile sets a 3-second window and an error
 * threshold of 1. It also sets timeouts of -1 and 0, so an ordinary request is enough to trip the
 * readiness checks. The status helper reads one check by name from the /health JSON, and
 * assertDownThenUp polls for recovery. All tests share one application, so a check's window can
 * still be running from an earlier test.
 */
package io.torridex.registry.metrics;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.hasItems;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;
import org.junit.jupiter.api.Test;

import java.util.Map;

@QuarkusTest
@TestProfile(HealthChecksTest.SmallWindows.class)
public class HealthChecksTest {

    /** One event turns a check DOWN for 3 s; every storage call (-1) and REST call (0) counts as slow. */
    public static class SmallWindows implements QuarkusTestProfile {
        @Override
        public Map<String, String> getConfigOverrides() {
            // Each key is the prefix, then the check's name, then the property.
            String prefix = "registry.metrics.";
            return Map.of(prefix + "PersistenceExceptionLivenessCheck.statusResetWindowDurationSec", "3",
                    prefix + "ResponseErrorLivenessCheck.statusResetWindowDurationSec", "3",
                    prefix + "PersistenceTimeoutReadinessCheck.errorThreshold", "1",
                    prefix + "PersistenceTimeoutReadinessCheck.timeoutSec", "-1",
                    prefix + "PersistenceTimeoutReadinessCheck.statusResetWindowDurationSec", "3",
                    prefix + "ResponseTimeoutReadinessCheck.errorThreshold", "1",
                    prefix + "ResponseTimeoutReadinessCheck.timeoutSec", "0",
                    prefix + "ResponseTimeoutReadinessCheck.statusResetWindowDurationSec", "3");
        }
    }

    private static String status(String health, String check) {
        // A GPath find over the checks array picks the entry whose name matches and reads its
        // status.
        return given().get("/health/" + health).jsonPath().getString("checks.find { it.name == '" + check + "' }.status");
    }

    /**
     * The check must already be DOWN at the first read. The loop then polls up to 50 times, 200 ms
     * apart (about 10 s, well past the 3 s window), and the last assert fails if the check is
     * still not UP.
     */
    private static void assertDownThenUp(String health, String check) throws InterruptedException {
        assertEquals("DOWN", status(health, check));
        for (int i = 0; i < 50 && !"UP".equals(status(health, check)); i++) {
            Thread.sleep(200);
        }
        assertEquals("UP", status(health, check));
    }

    @Test
    public void everyCheckIsListed() {
        given().get("/health/live").then().body("checks.name",
                hasItems("PersistenceExceptionLivenessCheck", "ResponseErrorLivenessCheck"));
        given().get("/health/ready").then().body("checks.name",
                hasItems("PersistenceTimeoutReadinessCheck", "ResponseTimeoutReadinessCheck"));
    }

    @Test
    public void storageFailureTurnsLivenessDownUntilItsWindow() throws InterruptedException {
        // A 404 for a missing group counts neither as a storage exception nor as a response error,
        // so both liveness checks stay UP.
        given().get("/apis/registry/v2/groups/hc-missing").then().statusCode(404);
        assertEquals("UP", status("live", "PersistenceExceptionLivenessCheck"));
        assertEquals("UP", status("live", "ResponseErrorLivenessCheck"));
        // A 600-character group id makes the storage layer fail with a 500. That single request is
        // one event for each of the two liveness checks.
        given().contentType("application/json").body(Map.of("id", "g".repeat(600)))
                .post("/apis/registry/v2/groups").then().statusCode(500);
        assertEquals("DOWN", status("live", "PersistenceExceptionLivenessCheck"));
        // Both windows are 3 s, so by the time the response check is UP again, the persistence
        // check's window has also passed.
        assertDownThenUp("live", "ResponseErrorLivenessCheck");
        assertEquals("UP", status("live", "PersistenceExceptionLivenessCheck"));
    }

    @Test
    public void slowStorageTurnsReadinessDownUntilItsWindow() throws InterruptedException {
        // The lookup is a storage call; against a -1 s timeout it counts as slow and reaches the
        // threshold of 1.
        given().get("/apis/registry/v2/groups/hc-slow").then().statusCode(404);
        assertDownThenUp("ready", "PersistenceTimeoutReadinessCheck");
    }

    @Test
    public void slowResponseTurnsReadinessDownUntilItsWindow() throws InterruptedException {
        // Any REST call exceeds a 0 s timeout, so this one request turns the check DOWN.
        given().get("/apis/registry/v2/system/info").then().statusCode(200);
        assertDownThenUp("ready", "ResponseTimeoutReadinessCheck");
    }
}
