/*
 * Checks the servlets around the UI under the default configuration, where X-Forwarded-Prefix is
 * not honoured: the root redirect, deep links into the UI, the ReDoc pages for each API with their
 * specifications, and the caching and HSTS headers.
 */
package io.torridex.registry.ui;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.endsWith;
import static org.hamcrest.Matchers.nullValue;
import static org.hamcrest.Matchers.startsWith;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
public class UiServletsTest {

    static final String HSTS = "Strict-Transport-Security";

    @Test
    public void rootRedirectsToUi() {
        // Redirects are not followed, so the 302 itself and its Location can be checked.
        given().redirects().follow(false).get("/")
                .then().statusCode(302).header("Location", endsWith("/ui/"));
    }

    @Test
    public void deepLinkAnswersPageWithBaseHrefIgnoringPrefixWhenDisabled() {
        // A deep link under /ui/ is answered with the UI page, and without the prefix setting the
        // base href stays "/ui/".
        given().header("X-Forwarded-Prefix", "/proxy").get("/ui/artifacts/g1/a1")
                .then().statusCode(200).body(containsString("<base href=\"/ui/\">"));
    }

    @Test
    public void apiRootShowsRedocPointedAtItsSpec() {
        // The API root serves a ReDoc page whose spec-url points at that API's OpenAPI document.
        given().get("/apis/ccompat/v7/").then().statusCode(200)
                .body(containsString("spec-url=\"/api-specifications/ccompat/v7/openapi.json\""));
        // The specification is served as JSON, so its paths can be read with a path expression.
        given().get("/api-specifications/ccompat/v7/openapi.json").then().statusCode(200)
                .body("paths.'/contexts'.get.summary", startsWith("List"));
        given().get("/apis").then().statusCode(200).body(containsString("href=\"/apis/cncf/v0\""))
                .body(containsString("href=\"/apis/ibmcompat/v1\""));
    }

    @Test
    public void htmlIsNotCachedAndHstsIsSent() {
        // The HTML page must not be cached, while version.js sets no Cache-Control; both carry
        // HSTS.
        given().get("/ui/").then().statusCode(200)
                .header("Cache-Control", "no-cache, no-store, must-revalidate").header(HSTS, startsWith("max-age="));
        given().get("/ui/version.js").then().statusCode(200)
                .header("Cache-Control", nullValue()).header(HSTS, startsWith("max-age="));
    }
}
