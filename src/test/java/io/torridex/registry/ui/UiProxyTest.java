/*
 * Runs the UI under a profile that honours X-Forwarded-Prefix, configures OIDC login with a client
 * id and turns on the settings feature. The tests check that the prefix reaches the page's base
 * href, escaped for HTML, and that config.js reports these settings.
 */
package io.torridex.registry.ui;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;
import org.junit.jupiter.api.Test;

import java.util.Map;

@QuarkusTest
@TestProfile(UiProxyTest.Profile.class)
public class UiProxyTest {

    public static class Profile implements QuarkusTestProfile {
        @Override
        public Map<String, String> getConfigOverrides() {
            return Map.of("quarkus.http.proxy.enable-forwarded-prefix", "true",
                    "registry.ui.config.auth.type", "oidc", "registry.ui.config.auth.oidc.client-id", "ui-client",
                    "registry.ui.features.settings", "true");
        }
    }

    @Test
    public void baseHrefCarriesForwardedPrefix() {
        // The prefix ends with a slash, yet the base href has no double slash before "ui".
        given().header("X-Forwarded-Prefix", "/proxy/").get("/ui/")
                .then().statusCode(200).body(containsString("<base href=\"/proxy/ui/\">"));
        // The quote in the prefix is escaped as &quot; and the "$1" must come out literally.
        given().header("X-Forwarded-Prefix", "/a$1\"b").get("/ui/")
                .then().statusCode(200).body(containsString("<base href=\"/a$1&quot;b/ui/\">"));
    }

    @Test
    public void configJsCarriesUiSettings() {
        // Each value checked here comes from the profile's overrides, except the API url.
        given().get("/ui/config.js").then().statusCode(200)
                .body(containsString("\"url\" : \"/apis/registry\""), containsString("\"type\" : \"oidc\""),
                        containsString("\"clientId\" : \"ui-client\""), containsString("\"settings\" : true"));
    }
}
