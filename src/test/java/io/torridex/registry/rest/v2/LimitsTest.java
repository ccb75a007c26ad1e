/*
 * Runs the application under its own test profile, which Quarkus starts separately, with small
 * limits and stack traces in error responses turned on. The tests check that the limits refuse new
 * versions, content, names and labels through the cncf, v2 and ibmcompat APIs, and that error
 * details then carry stack frames.
 */
package io.torridex.registry.rest.v2;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.is;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;

import java.util.Map;

import org.junit.jupiter.api.Test;

@QuarkusTest
@TestProfile(LimitsTest.Limited.class)
public class LimitsTest {

    public static class Limited implements QuarkusTestProfile {
        @Override
        public Map<String, String> getConfigOverrides() {
            // Allows at most 2 versions per artifact, 200 bytes of content, 1 label and names of
            // up to 40 characters.
            return Map.of("registry.limits.config.max-versions-per-artifact", "2", "registry.limits.config.max-schema-size-bytes", "200",
                    "registry.limits.config.max-artifact-labels", "1", "registry.api.errors.include-stack-in-response", "true",
                    "registry.limits.config.max-name-length", "40");
        }
    }

    @Test
    public void limitsRefuseNewArtifactsAndVersions() {
        String schema = "{\"type\":\"string\"}";
        String cncf = "/apis/cncf/v0/schemagroups/limits";
        // Creates the schema group that the next requests add schemas to.
        GroupsResourceTest.json("{}").put(cncf).then().statusCode(201);
        GroupsResourceTest.json(schema).post(cncf + "/schemas/a").then().statusCode(200);
        // The trailing spaces make each body different content, so every post adds a version; the
        // third post would be a third version, past the limit of 2.
        GroupsResourceTest.json(schema + " ").post(cncf + "/schemas/a").then().statusCode(200);
        GroupsResourceTest.json(schema + "  ").post(cncf + "/schemas/a").then().statusCode(409).body("name", is("LimitExceededException"));
        // A field name of 200 characters alone takes the record over the 200-byte limit, and the
        // message must mention size.
        GroupsResourceTest.json(GroupsResourceTest.record("{\"name\":\"" + "x".repeat(200) + "\",\"type\":\"string\"}"))
                .post("/apis/registry/v2/groups/limits/artifacts").then().statusCode(409).body("message", containsString("size"));
        given().get("/apis/registry/v2/system/limits").then().body("maxVersionsPerArtifactCount", is(2));
        // A name of 41 characters is one over the 40-character limit.
        GroupsResourceTest.json("{\"name\":\"" + "N".repeat(41) + "\",\"schema\":" + schema + "}").post("/apis/ibmcompat/v1/schemas").then()
                .statusCode(409);
        given().get("/apis/ibmcompat/v1/schemas/" + "n".repeat(41)).then().statusCode(404);
    }

    @Test
    public void labelLimitRefusesMetaData() {
        GroupsResourceTest.create("limits", "labels", "{\"type\":\"int\"}");
        // One label is within the limit of 1 and two are over it.
        GroupsResourceTest.json("{\"labels\":[\"a\"]}").put("/apis/registry/v2/groups/limits/artifacts/labels/meta").then().statusCode(204);
        GroupsResourceTest.json("{\"labels\":[\"a\",\"b\"]}").put("/apis/registry/v2/groups/limits/artifacts/labels/meta").then().statusCode(409)
                .body("name", is("LimitExceededException"));
    }

    @Test
    public void errorDetailCarriesTheStackWhenEnabled() {
        // With the stack turned on, the detail holds Java stack frame lines, the opposite of the
        // check in GroupsResourceTest.
        given().get("/apis/registry/v2/groups/limits/artifacts/none").then().statusCode(404).body("detail", containsString("\tat "));
    }
}
