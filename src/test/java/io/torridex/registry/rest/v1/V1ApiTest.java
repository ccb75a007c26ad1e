/*
 * Exercises the v1 registry REST API. The first test runs one artifact through its whole life:
 * versions, metadata, lookup by global id, search, a compatibility rule, and deletion. The second
 * shows that an artifactType parameter in the Content-Type sets the artifact type on v1 but not on
 * v2. The third checks how errors map to status codes and named exceptions. Where v2 calls appear,
 * they act on the same artifacts the v1 calls create, because v1 artifacts live in group
 * "default".
 */
package io.torridex.registry.rest.v1;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.is;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
public class V1ApiTest {

    static final String V1 = "/apis/registry/v1";
    static final String AVRO1 = "{\"type\":\"record\",\"name\":\"V1User\",\"fields\":[{\"name\":\"id\",\"type\":\"string\"}]}";
    /**
     * AVRO2 adds an int field age with default 0 to AVRO1's record V1User.
     */
    static final String AVRO2 = "{\"type\":\"record\",\"name\":\"V1User\",\"fields\":[{\"name\":\"id\",\"type\":\"string\"},"
            + "{\"name\":\"age\",\"type\":\"int\",\"default\":0}]}";

    @Test
    public void artifactLifecycle() {
        // The global id of version 1 is kept so its metadata can be fetched later through /ids.
        long globalId = given().header("X-Registry-ArtifactId", "v1-life").header("X-Registry-ArtifactType", "AVRO")
                .contentType("application/json").body(AVRO1).post(V1 + "/artifacts")
                .then().statusCode(200).body("groupId", is("default")).body("version", is("1"))
                .extract().jsonPath().getLong("globalId");
        // A PUT on the artifact adds a version rather than replacing version 1.
        given().contentType("application/json").body(AVRO2).put(V1 + "/artifacts/v1-life").then().statusCode(200).body("version", is("2"));
        given().get(V1 + "/artifacts/v1-life").then().statusCode(200).body("fields.name", contains("id", "age"));
        given().get(V1 + "/artifacts/v1-life/versions/1").then().statusCode(200).body("fields.name", contains("id"));
        // Version numbers come back as strings.
        given().get(V1 + "/artifacts/v1-life/versions").then().body("$", contains("1", "2"));
        given().get(V1 + "/artifacts/v1-life/meta").then().body("version", is("2")).body("type", is("AVRO"));
        // The label is set through v2 on group default and then read through v1 by global id, so
        // both APIs reach the same version.
        given().contentType("application/json").body("{\"labels\":[\"v1-label\"]}")
                .put("/apis/registry/v2/groups/default/artifacts/v1-life/versions/1/meta").then().statusCode(204);
        given().get(V1 + "/ids/" + globalId + "/meta").then().body("id", is("v1-life")).body("version", is("1"))
                .body("labels", contains("v1-label"));
        // The search term v1-life matches just this artifact, so the count is 1.
        given().queryParam("search", "v1-life").queryParam("over", "everything").get(V1 + "/search/artifacts")
                .then().body("count", is(1)).body("artifacts[0].id", is("v1-life"));

        // artifact rules are applied to new versions
        given().contentType("application/json").body("{\"type\":\"COMPATIBILITY\",\"config\":\"BACKWARD\"}")
                .post(V1 + "/artifacts/v1-life/rules").then().statusCode(204);
        // Changing id from string to int cannot read data written with the latest version, so the
        // BACKWARD rule refuses it with 409.
        given().contentType("application/json").body(AVRO1.replace("\"string\"", "\"int\""))
                .post(V1 + "/artifacts/v1-life/versions").then().statusCode(409);

        // Deleting the artifact removes all its versions, and it then reads as 404.
        given().delete(V1 + "/artifacts/v1-life").then().statusCode(204);
        given().get(V1 + "/artifacts/v1-life").then().statusCode(404);
    }

    @Test
    public void contentTypeArtifactTypeBecomesHeaderOnV1Only() {
        // Avro content that the JSON type also accepts: only the moved header can make it JSON
        given().header("X-Registry-ArtifactId", "v1-filter").contentType("application/json; artifactType=JSON").body(AVRO1)
                .post(V1 + "/artifacts").then().statusCode(200).body("type", is("JSON"));
        // The same headers and body on v2 keep the parameter inside the Content-Type, so the
        // content is detected as AVRO.
        given().header("X-Registry-ArtifactId", "v1-filter").contentType("application/json; artifactType=JSON").body(AVRO1)
                .post("/apis/registry/v2/groups/v1-filter-g/artifacts").then().statusCode(200).body("type", is("AVRO"));
    }

    @Test
    public void errorsAreMapped() {
        given().get(V1 + "/artifacts/v1-missing/versions").then().statusCode(404).body("name", is("ArtifactNotFoundException"));
        // An unknown global id gives 404 with error_code in the body.
        given().get(V1 + "/ids/987654321/meta").then().statusCode(404).body("error_code", is(404));
        // An empty body is not valid Avro content, so it gets 400 with InvalidContentException.
        given().contentType("application/json; artifactType=AVRO").post(V1 + "/artifacts").then().statusCode(400)
                .body("name", is("InvalidContentException"));
        // Posting a global rule with no body is refused with 400.
        given().contentType("application/json").post(V1 + "/rules").then().statusCode(400);
    }
}
