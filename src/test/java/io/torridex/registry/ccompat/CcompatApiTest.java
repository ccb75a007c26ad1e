/*
 * Exercises the compatibility API at v6 and v7 against a running app: registering subjects and
 * versions, schemas by id, references in Avro, JSON and Protobuf, compatibility checks and config,
 * mode, contexts and exporters, version selectors, soft and permanent deletes, normalization, and
 * the numeric error_code of each failure. Helpers build Avro records and post JSON bodies, and
 * error asserts status and error_code together. Each test works on its own cc subjects, and the
 * config test resets global config in finally.
 */
package io.torridex.registry.ccompat;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.notNullValue;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.response.ValidatableResponse;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

@QuarkusTest
public class CcompatApiTest {

    static final String V6 = "/apis/ccompat/v6";
    static final String V7 = "/apis/ccompat/v7";

    /**
     * Builds a record with one int field a; extraField is spliced in after that field and must
     * begin with a comma, for example ,{"name":"b","type":"int"}.
     */
    static String avro(String name, String extraField) {
        return "{\"type\":\"record\",\"name\":\"" + name + "\",\"fields\":[{\"name\":\"a\",\"type\":\"int\"}" + extraField + "]}";
    }

    static ValidatableResponse post(String path, Object body) {
        return given().contentType(ContentType.JSON).body(body).post(path).then();
    }

    /**
     * Registers through v7, asserts 200 and returns the schema id.
     */
    static int register(String subject, String schema) {
        return post(V7 + "/subjects/" + subject + "/versions", Map.of("schema", schema)).statusCode(200).extract().path("id");
    }

    static void error(ValidatableResponse response, int status, int code) {
        response.statusCode(status).body("error_code", is(code));
    }

    @Test
    public void subjectsAndVersions() {
        String schema = avro("CcSv", "");
        // The schema is escaped by hand into the JSON string and sent with the schema-registry
        // media type, and the reply must use that same media type.
        int id = given().contentType("application/vnd.schemaregistry.v1+json").body("{\"schema\":\"" + schema.replace("\"", "\\\"") + "\"}")
                .post(V6 + "/subjects/cc-sv/versions").then().statusCode(200).contentType("application/vnd.schemaregistry.v1+json")
                .extract().path("id");
        // The subject list is served for both plain JSON and the vnd.schemaregistry+json Accept
        // header.
        given().accept(ContentType.JSON).get(V7 + "/subjects").then().statusCode(200).body("", hasItem("cc-sv"));
        given().accept("application/vnd.schemaregistry+json").get(V6 + "/subjects").then().statusCode(200);
        // Registering an identical schema again returns the existing id.
        assertEquals(id, register("cc-sv", schema));
        // POST to the subject without /versions looks the schema up and answers its version and
        // id.
        post(V6 + "/subjects/cc-sv", Map.of("schema", schema)).statusCode(200).body("version", is(1)).body("id", is(id));
        given().get(V6 + "/subjects/cc-sv/versions").then().body("", contains(1));
        given().get(V6 + "/subjects/cc-sv/versions/1").then().body("subject", is("cc-sv")).body("schemaType", is("AVRO"))
                .body("schema", is(schema));
        // The /schema path returns the raw schema, so its name field sits at the top level.
        given().get(V7 + "/subjects/cc-sv/versions/1/schema").then().statusCode(200).body("name", is("CcSv"));
    }

    @Test
    public void schemasByIdAndReferences() {
        int id = register("cc-ref", avro("CcRef", ""));
        // The JSON schema refers to the Avro subject under the reference name r.avsc, which is the
        // text its $ref uses.
        int jsonId = post(V7 + "/subjects/cc-ref-user/versions", Map.of("schema", "{\"type\":\"object\",\"properties\":{\"u\":{\"$ref\":\"r.avsc\"}}}",
                "schemaType", "JSON", "references", List.of(Map.of("name", "r.avsc", "subject", "cc-ref", "version", 1)))).statusCode(200)
                .extract().path("id");
        given().get(V6 + "/schemas/ids/" + jsonId).then().body("schemaType", is("JSON")).body("references[0].subject", is("cc-ref"));
        // Lists each subject and version that uses this id.
        given().get(V7 + "/schemas/ids/" + id + "/versions").then().body("subject", contains("cc-ref")).body("version", contains(1));
        // referencedby answers the ids of schemas that reference this version.
        given().get(V7 + "/subjects/cc-ref/versions/1/referencedby").then().body("", contains(jsonId));
        given().get(V7 + "/schemas/types").then().body("", hasItem("PROTOBUF"));
        // Created through the v2 API with a reference that carries no version, so seen through
        // ccompat that reference has a null version.
        given().contentType("application/create.extended+json").header("X-Registry-ArtifactId", "cc-v2-ref")
                .body("{\"content\":\"\\\"int\\\"\",\"references\":[{\"groupId\":\"default\",\"artifactId\":\"cc-ref\",\"name\":\"r\"}]}")
                .post("/apis/registry/v2/groups/default/artifacts").then().statusCode(200);
        given().get(V7 + "/subjects/cc-v2-ref/versions/1").then().statusCode(200).body("references[0].version", nullValue());
    }

    @Test
    public void referencedAvroTypesAreKnown() {
        // The record sits in namespace shop, so references must name it shop.Address.
        register("cc-addr", "{\"type\":\"record\",\"name\":\"Address\",\"namespace\":\"shop\",\"fields\":[{\"name\":\"s\",\"type\":\"string\"}]}");
        List<Map<String, Object>> refs = List.of(Map.of("name", "shop.Address", "subject", "cc-addr", "version", 1));
        // Template whose %s receives an optional extra field.
        String customer = "{\"type\":\"record\",\"name\":\"Customer\",\"fields\":[{\"name\":\"a\",\"type\":\"shop.Address\"}%s]}";
        int id = post(V7 + "/subjects/cc-cust/versions", Map.of("schema", String.format(customer, ""), "references", refs)).statusCode(200)
                .extract().path("id");
        given().get(V7 + "/subjects/cc-addr/versions/1/referencedby").then().body("", contains(id));
        given().contentType(ContentType.JSON).body(Map.of("compatibility", "BACKWARD")).put(V7 + "/config/cc-cust").then().statusCode(200);
        // Under BACKWARD, adding b without a default is incompatible, while the next check with
        // default 0 is compatible; both resolve shop.Address through the references.
        post(V7 + "/compatibility/subjects/cc-cust/versions", Map.of("schema", String.format(customer, ",{\"name\":\"b\",\"type\":\"int\"}"),
                "references", refs)).body("is_compatible", is(false));
        post(V7 + "/compatibility/subjects/cc-cust/versions", Map.of("schema", String.format(customer,
                ",{\"name\":\"b\",\"type\":\"int\",\"default\":0}"), "references", refs)).body("is_compatible", is(true));
        // Without references shop.Address cannot be resolved, so registration answers 422 with
        // 42201.
        error(post(V7 + "/subjects/cc-cust2/versions", Map.of("schema", String.format(customer, ""))), 422, 42201);
    }

    @Test
    public void protobufImportsAreLoaded() {
        post(V6 + "/subjects/cc-item/versions", Map.of("schemaType", "PROTOBUF", "schema", "syntax = \"proto3\";\nmessage Item { string n = 1; }"))
                .statusCode(200);
        // item.proto resolves through the reference of that name; the timestamp import is left
        // without a reference.
        String order = "syntax = \"proto3\";\nimport \"item.proto\";\nimport \"google/protobuf/timestamp.proto\";\n"
                + "message Order { Item i = 1; google.protobuf.Timestamp t = 2; }";
        post(V6 + "/subjects/cc-order/versions", Map.of("schemaType", "PROTOBUF", "schema", order, "references",
                List.of(Map.of("name", "item.proto", "subject", "cc-item", "version", 1)))).statusCode(200);
        // Without the reference item.proto cannot be loaded, so registration answers 422 with
        // 42201.
        error(post(V6 + "/subjects/cc-order2/versions", Map.of("schemaType", "PROTOBUF", "schema", order)), 422, 42201);
    }

    @Test
    public void compatibility() {
        register("cc-compat", avro("CcCompat", ""));
        given().contentType(ContentType.JSON).body(Map.of("compatibility", "BACKWARD")).put(V7 + "/config/cc-compat").then()
                .body("compatibility", is("BACKWARD"));
        Map<String, String> breaking = Map.of("schema", avro("CcCompat", ",{\"name\":\"b\",\"type\":\"string\"}"));
        // The v6 check against latest leaves messages out, and the v7 check with verbose=true
        // includes them.
        post(V6 + "/compatibility/subjects/cc-compat/versions/latest", breaking).body("is_compatible", is(false))
                .body("messages", nullValue());
        post(V7 + "/compatibility/subjects/cc-compat/versions?verbose=true", breaking).body("is_compatible", is(false))
                .body("messages", not(empty()));
        // Registering the breaking schema is refused with status 409 and error_code 409.
        error(post(V7 + "/subjects/cc-compat/versions", breaking), 409, 409);
        // Against version 1, the same new string field becomes compatible once it has a default.
        post(V7 + "/compatibility/subjects/cc-compat/versions/1", Map.of("schema", avro("CcCompat", ",{\"name\":\"b\",\"type\":\"string\","
                + "\"default\":\"\"}"))).body("is_compatible", is(true));
    }

    @Test
    public void config() {
        register("cc-config", avro("CcConfig", ""));
        try {
            // Sets the global level, which a subject without its own level then reports.
            given().contentType(ContentType.JSON).body(Map.of("compatibility", "FULL")).put(V6 + "/config").then().statusCode(200);
            given().get(V6 + "/config").then().body("compatibilityLevel", is("FULL"));
            given().get(V6 + "/config/cc-config").then().body("compatibilityLevel", is("FULL"));
            given().contentType(ContentType.JSON).body(Map.of("compatibility", "NONE")).put(V6 + "/config/cc-config").then().statusCode(200);
            // Deleting the subject level answers the removed NONE, after which the subject falls
            // back to the global FULL.
            given().delete(V6 + "/config/cc-config").then().body("compatibilityLevel", is("NONE"));
            given().get(V6 + "/config/cc-config").then().body("compatibilityLevel", is("FULL"));
            // An unknown level name answers 422 with 42203.
            error(given().contentType(ContentType.JSON).body(Map.of("compatibility", "SIDEWAYS")).put(V6 + "/config").then(), 422, 42203);
            // Deleting the global config answers the removed FULL, after which the global level
            // reads NONE.
            given().delete(V7 + "/config").then().body("compatibilityLevel", is("FULL"));
            given().get(V7 + "/config").then().body("compatibilityLevel", is("NONE"));
        } finally {
            given().delete(V7 + "/config");
        }
    }

    @Test
    public void modeContextsAndExporters() {
        // Only READWRITE is accepted here; setting READONLY answers 422 with 42204.
        given().get(V6 + "/mode").then().body("mode", is("READWRITE"));
        given().contentType(ContentType.JSON).body(Map.of("mode", "READWRITE")).put(V7 + "/mode").then().statusCode(200);
        error(given().contentType(ContentType.JSON).body(Map.of("mode", "READONLY")).put(V7 + "/mode").then(), 422, 42204);
        // Only the default context is listed, and no exporters exist.
        given().get(V7 + "/contexts").then().body("", contains(":.:"));
        given().get(V7 + "/exporters").then().body("", empty());
        // Creating an exporter answers 501 with error_code 501, and liveness stays up afterwards.
        error(post(V7 + "/exporters", Map.of("name", "x")), 501, 501);
        given().get("/health/live").then().statusCode(200);
    }

    @Test
    public void latestAndMinusOneAndInvalidVersions() {
        register("cc-latest", avro("CcLatest", ""));
        register("cc-latest", avro("CcLatest", ",{\"name\":\"c\",\"type\":\"int\",\"default\":0}"));
        // With version 2 deleted, both latest and -1 select version 1.
        given().delete(V7 + "/subjects/cc-latest/versions/2").then().statusCode(200);
        given().get(V7 + "/subjects/cc-latest/versions/latest").then().body("version", is(1));
        given().get(V6 + "/subjects/cc-latest/versions/-1").then().body("version", is(1));
        // Version 0 and a non-numeric version are both invalid and answer 42202.
        error(given().get(V7 + "/subjects/cc-latest/versions/0").then(), 422, 42202);
        error(given().get(V7 + "/subjects/cc-latest/versions/one").then(), 422, 42202);
    }

    @Test
    public void softVersusPermanentDelete() {
        String path = V7 + "/subjects/cc-del";
        register("cc-del", avro("CcDel", ""));
        register("cc-del", avro("CcDel", ",{\"name\":\"c\",\"type\":\"int\",\"default\":0}"));
        // A version must be soft-deleted before a permanent delete, otherwise 40407.
        error(given().delete(path + "/versions/1?permanent=true").then(), 404, 40407);
        // A soft delete answers the deleted version number as its body, and repeating it answers
        // 40406.
        given().delete(path + "/versions/1").then().statusCode(200).body(is("1"));
        error(given().delete(path + "/versions/1").then(), 404, 40406);
        given().get(path + "/versions").then().body("", contains(2));
        // deleted=true also lists soft-deleted versions, which plain reads and compatibility
        // checks answer 40402 for.
        given().get(path + "/versions?deleted=true").then().body("", contains(1, 2));
        error(given().get(path + "/versions/1").then(), 404, 40402);
        error(post(V7 + "/compatibility/subjects/cc-del/versions/1", Map.of("schema", avro("CcDel", ""))), 404, 40402);
        given().get(path + "/versions/1?deleted=true").then().body("version", is(1));
        // The permanent delete removes version 1 even from the deleted=true listing.
        given().delete(path + "/versions/1?permanent=true").then().statusCode(200);
        given().get(path + "/versions?deleted=true").then().body("", contains(2));

        // Subjects follow the same order: a permanent delete first needs a soft delete, otherwise
        // 40405.
        error(given().delete(path + "?permanent=true").then(), 404, 40405);
        // The soft delete of the subject answers the versions it removed, only 2, since 1 was
        // already purged; repeating it answers 40404.
        given().delete(path).then().body("", contains(2));
        error(given().delete(path).then(), 404, 40404);
        given().get(V7 + "/subjects").then().body("", not(hasItem("cc-del")));
        // A soft-deleted subject still shows with deleted=true until the permanent delete removes
        // it.
        given().get(V7 + "/subjects?deleted=true").then().body("", hasItem("cc-del"));
        given().delete(path + "?permanent=true").then().body("", contains(2));
        given().get(V7 + "/subjects?deleted=true").then().body("", not(hasItem("cc-del")));
    }

    @Test
    public void normalizeComparesCanonicalForms() {
        int id = register("cc-norm", avro("CcNorm", ""));
        // The same schema with its keys reordered and different spacing.
        String reformatted = "{ \"name\": \"CcNorm\", \"type\": \"record\", \"fields\": [ {\"type\": \"int\", \"name\": \"a\"} ] }";
        // Without normalize the lookup compares the text as given and answers 40403.
        error(post(V7 + "/subjects/cc-norm", Map.of("schema", reformatted)), 404, 40403);
        // With normalize both the lookup and the register call match the existing id without
        // adding a version.
        post(V7 + "/subjects/cc-norm?normalize=true", Map.of("schema", reformatted)).body("id", is(id));
        post(V7 + "/subjects/cc-norm/versions?normalize=true", Map.of("schema", reformatted)).body("id", is(id));
        given().get(V7 + "/subjects/cc-norm/versions").then().body("", contains(1));
        // Without normalize the reformatted text becomes version 2, which is deleted next, so the
        // normalized lookup answers version 1.
        register("cc-norm", reformatted);
        given().delete(V7 + "/subjects/cc-norm/versions/2").then().statusCode(200);
        post(V7 + "/subjects/cc-norm?normalize=true", Map.of("schema", reformatted)).body("version", is(1));
    }

    @Test
    public void unknownAndInvalidAnswerTheirCodes() {
        register("cc-codes", avro("CcCodes", ""));
        // An unknown subject answers 40401, a missing version 40402, and an unknown schema id
        // 40403.
        error(given().get(V7 + "/subjects/cc-none/versions").then(), 404, 40401);
        error(given().get(V7 + "/subjects/cc-codes/versions/7").then(), 404, 40402);
        error(given().get(V7 + "/schemas/ids/987654").then(), 404, 40403);
        // Each invalid registration answers 422 with 42201: an empty schema, an unknown Avro type,
        // a reference to an unknown subject, and a reference without a name.
        error(post(V7 + "/subjects/cc-codes/versions", Map.of("schema", "")), 422, 42201);
        error(post(V7 + "/subjects/cc-codes/versions", Map.of("schema", "{\"type\":\"recrd\"}")), 422, 42201);
        error(post(V7 + "/subjects/cc-codes/versions", Map.of("schema", "\"int\"", "references",
                List.of(Map.of("name", "x", "subject", "cc-none", "version", 1)))), 422, 42201);
        error(post(V7 + "/subjects/cc-codes/versions", Map.of("schema", "\"int\"", "references",
                List.of(Map.of("subject", "cc-codes", "version", 1)))), 422, 42201);
        // A JSON schema posted to a subject that holds an Avro version answers 409.
        error(post(V7 + "/subjects/cc-codes/versions", Map.of("schema", "{\"type\":\"object\"}", "schemaType", "JSON")), 409, 409);
        // The v2 API answers an unknown artifact with 404 and an error body that has a name.
        given().get("/apis/registry/v2/groups/default/artifacts/cc-none").then().statusCode(404).body("name", notNullValue());
    }
}
