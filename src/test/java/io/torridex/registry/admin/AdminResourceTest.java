/*
 * Exercises the v2 admin API end to end against a running app: global rules, logger levels, role
 * mappings, runtime config properties, export and import, client error statuses and one-shot
 * browser downloads. Most data lives under admin-test names. The injected LogConfigurationService
 * lets tests run the log-level check directly, and RegistryStorage lets a test wipe user data in
 * the middle of a test.
 */
package io.torridex.registry.admin;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.notNullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.specification.RequestSpecification;
import io.torridex.registry.services.LogConfigurationService;
import io.torridex.registry.storage.RegistryStorage;

import java.util.Arrays;
import java.util.logging.Logger;

import javax.inject.Inject;

import org.junit.jupiter.api.Test;

@QuarkusTest
public class AdminResourceTest {

    static final String BASE = "/apis/registry/v2";
    static final String ADMIN = BASE + "/admin";
    /**
     * Path of one dynamic config property: PUT sets it and DELETE removes the override.
     */
    static final String STACK = ADMIN + "/config/properties/registry.api.errors.include-stack-in-response";

    @Inject
    LogConfigurationService logConfigurationService;

    @Inject
    RegistryStorage storage;

    /**
     * Request carrying a JSON body; each caller picks the method and the path.
     */
    static RequestSpecification json(String body) {
        return given().contentType("application/json").body(body);
    }

    @Test
    public void globalRules() {
        // Creating a global rule answers 204; the later PUT answers 200, and the GET shows its
        // config replaced FULL.
        json("{\"type\":\"VALIDITY\",\"config\":\"FULL\"}").post(ADMIN + "/rules").then().statusCode(204);
        json("{\"config\":\"SYNTAX_ONLY\"}").put(ADMIN + "/rules/VALIDITY").then().statusCode(200);
        given().get(ADMIN + "/rules/VALIDITY").then().statusCode(200).body("config", is("SYNTAX_ONLY"));
        // The rule list is a JSON array of type names, so the body is checked at its root path.
        given().get(ADMIN + "/rules").then().body("", hasItem("VALIDITY"));
        given().delete(ADMIN + "/rules/VALIDITY").then().statusCode(204);
        // Once deleted, the rule answers 404, and the error body names the exception type.
        given().get(ADMIN + "/rules/VALIDITY").then().statusCode(404).body("name", is("RuleNotFoundException"));
    }

    @Test
    public void loggerLevelIsAppliedByTheJobAndResetWhenRemoved() {
        String logger = ADMIN + "/loggers/io.torridex.test.admin";
        // The PUT only records the level; java.util.logging changes when checkLogLevel runs, which
        // the test calls itself instead of waiting for the job.
        json("{\"level\":\"DEBUG\"}").put(logger).then().statusCode(200);
        given().get(ADMIN + "/loggers").then().body("logger", hasItem("io.torridex.test.admin"));
        given().get(logger).then().body("level", is("DEBUG"));
        logConfigurationService.checkLogLevel();
        assertEquals("DEBUG", Logger.getLogger("io.torridex.test.admin").getLevel().getName());
        given().delete(logger).then().statusCode(204);
        // After removal the check puts the logger back to INFO rather than leaving the DEBUG
        // level.
        logConfigurationService.checkLogLevel();
        assertEquals("INFO", Logger.getLogger("io.torridex.test.admin").getLevel().getName());
        given().get(logger).then().statusCode(404).body("name", is("LogConfigurationNotFoundException"));
        // A level name that is not a logging level is refused with 400.
        json("{\"level\":\"LOUD\"}").put(logger).then().statusCode(400);
    }

    @Test
    public void roleMappings() {
        String mapping = ADMIN + "/roleMappings/admin-test-alice";
        // principalName is sent only on create; the GET after the role-only PUT shows it kept, so
        // the update changes just the role.
        json("{\"principalId\":\"admin-test-alice\",\"role\":\"DEVELOPER\",\"principalName\":\"Alice\"}").post(ADMIN + "/roleMappings")
                .then().statusCode(204);
        json("{\"role\":\"ADMIN\"}").put(mapping).then().statusCode(204);
        given().get(mapping).then().statusCode(200).body("role", is("ADMIN")).body("principalName", is("Alice"));
        given().delete(mapping).then().statusCode(204);
        given().get(mapping).then().statusCode(404);
    }

    @Test
    public void stackTracesTurnOnWithoutRestartAndUnknownPropertiesAre404() {
        // Only known properties can be addressed: both GET and PUT of an unknown name answer 404.
        given().get(ADMIN + "/config/properties/registry.nope").then().statusCode(404);
        // Relies on every listed property still being false at this point, including the
        // stack-trace one this test turns on next.
        given().get(ADMIN + "/config/properties").then().body("value", everyItem(is("false")));
        json("{\"value\":\"true\"}").put(ADMIN + "/config/properties/registry.nope").then().statusCode(404);
        json("{\"value\":\"true\"}").put(STACK).then().statusCode(204);
        given().get(ADMIN + "/config/properties").then().body("find { it.name == 'registry.api.errors.include-stack-in-response' }.value", is("true"));
        // Stack frames in a Java trace contain a tab followed by at, so finding that in detail
        // shows the trace is included without a restart.
        given().get(BASE + "/groups/admin-test-none").then().statusCode(404).body("detail", containsString("\tat "));
        // Deleting the override returns the default, and the next error leaves the trace out.
        given().delete(STACK).then().statusCode(204);
        given().get(BASE + "/groups/admin-test-none").then().statusCode(404).body("detail", not(containsString("\tat ")));
    }

    @Test
    public void exportDeleteEverythingImportKeepsIds() {
        // The artifact id and type come from headers, and the body is the JSON schema.
        json("{\"type\":\"object\",\"properties\":{\"a\":{\"type\":\"string\"}}}").header("X-Registry-ArtifactId", "exp")
                .header("X-Registry-ArtifactType", "JSON").post(BASE + "/groups/admin-test-exp/artifacts").then().statusCode(200);
        // globalId and contentId are captured before the export so they can be compared after the
        // import.
        long globalId = given().get(BASE + "/groups/admin-test-exp/artifacts/exp/meta").then().extract().jsonPath().getLong("globalId");
        long contentId = given().get(BASE + "/groups/admin-test-exp/artifacts/exp/meta").then().extract().jsonPath().getLong("contentId");
        // Metadata is updated before modifiedOn is read, so the value compared later is one set by
        // an update.
        json("{\"name\":\"Exp\"}").put(BASE + "/groups/admin-test-exp/artifacts/exp/meta").then().statusCode(204);
        String modifiedOn = given().get(BASE + "/groups/admin-test-exp/artifacts/exp/versions/1/meta").then().extract().path("modifiedOn");
        byte[] zip = given().get(ADMIN + "/export").then().statusCode(200).contentType("application/zip").extract().asByteArray();
        // Wipes storage directly, outside the API; the GET on the next line confirms that the
        // group is gone.
        storage.deleteAllUserData();
        given().get(BASE + "/groups/admin-test-exp").then().statusCode(404);
        given().contentType("application/zip").body(zip).post(ADMIN + "/import").then().statusCode(204);
        // RestAssured reads JSON numbers that fit as Integer, hence the int casts; this assumes
        // both ids fit in an int.
        given().get(BASE + "/groups/admin-test-exp/artifacts/exp/meta").then().statusCode(200)
                .body("globalId", is((int) globalId)).body("contentId", is((int) contentId));
        given().get(BASE + "/groups/admin-test-exp/artifacts/exp/versions/1/meta").then().body("modifiedOn", allOf(notNullValue(), is(modifiedOn)));
        // Fetching by globalId returns the schema itself, which shows the content bytes survived
        // export and import.
        given().get(BASE + "/ids/globalIds/" + globalId).then().statusCode(200).body("properties.a.type", is("string"));
    }

    @Test
    public void clientMistakesAreClientErrorsAndLivenessStaysUp() {
        // Each malformed request here answers 400: a group without id, a rule without type, an
        // unknown role, and a body that is not a zip.
        json("{\"description\":\"no id\"}").post(BASE + "/groups").then().statusCode(400);
        json("{\"config\":\"FULL\"}").post(ADMIN + "/rules").then().statusCode(400);
        json("{\"principalId\":\"admin-test-king\",\"role\":\"KING\"}").post(ADMIN + "/roleMappings").then().statusCode(400);
        given().contentType("application/zip").body("not a zip".getBytes()).post(ADMIN + "/import").then().statusCode(400);
        // Posted without an artifact id header, so the export below contains at least this
        // artifact.
        json("{\"type\":\"string\"}").post(BASE + "/groups/admin-test-twice/artifacts").then().statusCode(200);
        byte[] export = given().get(ADMIN + "/export").then().extract().asByteArray();
        // Importing data the store already holds conflicts and answers 409.
        given().contentType("application/zip").body(export).post(ADMIN + "/import").then().statusCode(409);
        // The export cut to its first 60 bytes is a truncated archive and must answer 400, not a
        // server error.
        given().contentType("application/zip").body(Arrays.copyOf(export, 60)).post(ADMIN + "/import").then().statusCode(400);
        // Checked last, to show that none of the failures above took the app down.
        given().get("/health/live").then().statusCode(200);
    }

    @Test
    public void browserDownloadWorksOnce() {
        // With forBrowser=true the export answers JSON holding an href rather than the zip; that
        // link serves the zip once and then answers 404.
        String href = given().get(ADMIN + "/export?forBrowser=true").then().statusCode(200).extract().path("href");
        given().get(href).then().statusCode(200).contentType("application/zip");
        given().get(href).then().statusCode(404).body("name", is("DownloadNotFoundException"));
    }
}
