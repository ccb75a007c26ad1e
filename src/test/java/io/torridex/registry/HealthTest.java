/*
 * Boots the application and checks through RestAssured that the liveness endpoint answers 200 with
 * status UP.
 */
package io.torridex.registry;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.is;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
public class HealthTest {

    @Test
    public void startedAppIsLive() {
        given().get("/health/live").then().statusCode(200).body("status", is("UP"));
    }
}
