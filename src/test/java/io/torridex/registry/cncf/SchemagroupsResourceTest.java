/*
 * Exercises the CNCF schema-group REST endpoints against the running application through REST
 * Assured. One test takes a group through create, update, two schema versions, listing, deleting
 * one version and deleting the group, and each step relies on the state the previous step left.
 * The other test checks 404 for unknown names, 400 for a missing body, and that a compatibility
 * rule set through the v2 registry API also rejects a CNCF version. Each test uses its own group
 * name, so the two tests share no data.
 */
package io.torridex.registry.cncf;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.is;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import org.junit.jupiter.api.Test;

@QuarkusTest
public class SchemagroupsResourceTest {

    static final String BASE = "/apis/cncf/v0/schemagroups/";
    /**
     * V1 and V2 are the same Avro record U, and V2 adds an int field b with no default. That makes
     * the second post a new version, and later the BACKWARD rule refuses it.
     */
    static final String V1 = "{\"type\":\"record\",\"name\":\"U\",\"fields\":[{\"name\":\"a\",\"type\":\"string\"}]}";
    static final String V2 = "{\"type\":\"record\",\"name\":\"U\",\"fields\":[{\"name\":\"a\",\"type\":\"string\"},{\"name\":\"b\",\"type\":\"int\"}]}";

    @Test
    public void groupSchemaAndVersions() {
        // The first PUT on a name creates the group (201), with "avro" echoed back as "AVRO". The
        // second PUT on the same name updates it (200), which the GET below confirms.
        given().contentType(ContentType.JSON).body("{\"format\":\"avro\",\"description\":\"d\"}").put(BASE + "cncf-g1")
                .then().statusCode(201).body("format", is("AVRO"));
        given().contentType(ContentType.JSON).body("{\"format\":\"avro\",\"description\":\"d2\"}").put(BASE + "cncf-g1")
                .then().statusCode(200).body("description", is("d2"));
        given().get(BASE + "cncf-g1").then().body("description", is("d2"));
        // Each post to the same schema name adds a version and reports its number in
        // X-Schema-Version, first 1 and then 2.
        given().contentType(ContentType.JSON).body(V1).post(BASE + "cncf-g1/schemas/s").then().statusCode(200).header("X-Schema-Version", "1");
        given().contentType(ContentType.JSON).body(V2).post(BASE + "cncf-g1/schemas/s").then().statusCode(200).header("X-Schema-Version", "2");
        given().get(BASE + "cncf-g1/schemas").then().body("$", contains("s"));
        given().get(BASE + "cncf-g1/schemas/s/versions").then().body("$", contains(1, 2));
        // With no version in the path, the latest one (V2, two fields) is returned.
        given().get(BASE + "cncf-g1/schemas/s").then().statusCode(200).body("fields.size()", is(2));
        given().delete(BASE + "cncf-g1/schemas/s/versions/1").then().statusCode(204);
        given().get(BASE + "cncf-g1/schemas/s/versions/1").then().statusCode(404);
        // The group is deleted while schema s still has version 2, then reads as 404.
        given().delete(BASE + "cncf-g1").then().statusCode(204);
        given().get(BASE + "cncf-g1").then().statusCode(404);
    }

    @Test
    public void unknownNamesRulesAndEmptyBody() {
        // Posting into a group that was never created gives 404; it does not create the group.
        given().contentType(ContentType.JSON).body(V1).post(BASE + "cncf-none/schemas/s").then().statusCode(404);
        given().contentType(ContentType.JSON).body("{}").put(BASE + "cncf-g2").then().statusCode(201);
        given().get(BASE + "cncf-g2/schemas/none/versions").then().statusCode(404);
        // No body at all is refused with 400, while the empty object above was accepted.
        given().contentType(ContentType.JSON).post(BASE + "cncf-g2/schemas/s").then().statusCode(400);
        given().contentType(ContentType.JSON).body(V1).post(BASE + "cncf-g2/schemas/s").then().statusCode(200);
        // The rule is set through the v2 API on group cncf-g2, artifact s, so it governs the CNCF
        // schema of that name.
        given().contentType(ContentType.JSON).body("{\"type\":\"COMPATIBILITY\",\"config\":\"BACKWARD\"}")
                .post("/apis/registry/v2/groups/cncf-g2/artifacts/s/rules").then().statusCode(204);
        // The 409 names the rule. The list still being [1] shows the refused version was not
        // stored.
        given().contentType(ContentType.JSON).body(V2).post(BASE + "cncf-g2/schemas/s").then().statusCode(409)
                .body("message", containsString("BACKWARD"));
        given().get(BASE + "cncf-g2/schemas/s/versions").then().body("$", contains(1));
    }
}
