/*
 * Checks the IBM-compatible schema API at /apis/ibmcompat/v1/schemas. The first test creates a
 * schema with a first version, adds a second, reads each one, deletes the version and then the
 * schema. The second test covers missing fields, unknown schemas, a bad page size, and JSON Patch
 * changes of state and the enabled flag. Each test works on its own schema name, and each one's
 * steps depend on the state left by the steps before.
 */
package io.torridex.registry.ibmcompat;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.is;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import org.junit.jupiter.api.Test;

@QuarkusTest
public class ApiTest {

    static final String BASE = "/apis/ibmcompat/v1/schemas";
    static final String SCHEMA = "{\"type\":\"record\",\"name\":\"R\",\"fields\":[{\"name\":\"a\",\"type\":\"string\"}]}";
    /**
     * SCHEMA2 adds an int field b with default 1 to SCHEMA's record R.
     */
    static final String SCHEMA2 = "{\"type\":\"record\",\"name\":\"R\",\"fields\":[{\"name\":\"a\",\"type\":\"string\"},"
            + "{\"name\":\"b\",\"type\":\"int\",\"default\":1}]}";

    @Test
    public void schemaAndVersions() {
        // The id comes back as the lower-cased name (IbmLife becomes ibmlife), and the version
        // label from the body becomes versions[0].name.
        given().contentType(ContentType.JSON).body("{\"name\":\"IbmLife\",\"version\":\"1.0\",\"schema\":" + SCHEMA + "}").post(BASE)
                .then().statusCode(201).body("id", is("ibmlife")).body("name", is("IbmLife")).body("versions[0].name", is("1.0"));
        // Later calls address the new version by its numeric id from versions[1].id, not by its
        // label "1.1".
        long id = given().contentType(ContentType.JSON).body("{\"version\":\"1.1\",\"schema\":" + SCHEMA2 + "}").post(BASE + "/ibmlife/versions")
                .then().statusCode(201).body("versions.size()", is(2)).extract().jsonPath().getLong("versions[1].id");
        // The schema itself returns the latest version's content, which has two fields.
        given().get(BASE + "/ibmlife").then().statusCode(200).body("fields.size()", is(2));
        given().get(BASE + "/ibmlife/versions/" + id).then().statusCode(200).body("fields[1].name", is("b"));
        given().delete(BASE + "/ibmlife/versions/" + id).then().statusCode(204);
        // After the delete, one version remains.
        given().get(BASE + "/ibmlife/versions").then().body("size()", is(1));
        given().delete(BASE + "/ibmlife").then().statusCode(204);
        given().get(BASE + "/ibmlife").then().statusCode(404);
    }

    @Test
    public void missingFieldsUnknownAndDisabledSchema() {
        // A body with a name but no schema is refused with 400.
        given().contentType(ContentType.JSON).body("{\"name\":\"IbmErr\"}").post(BASE).then().statusCode(400);
        given().contentType(ContentType.JSON).body("{\"schema\":" + SCHEMA + "}").post(BASE + "/ibmnone/versions").then().statusCode(404);
        // No version label is given here, and creation still succeeds.
        given().contentType(ContentType.JSON).body("{\"name\":\"IbmErr\",\"schema\":" + SCHEMA + "}").post(BASE).then().statusCode(201);
        // Deprecating the schema through a JSON Patch on /state leaves it enabled and readable.
        given().contentType("application/json-patch+json").body("[{\"op\":\"replace\",\"path\":\"/state\",\"value\":{\"state\":\"deprecated\"}}]")
                .patch(BASE + "/ibmerr").then().statusCode(200).body("state.state", is("deprecated")).body("enabled", is(true));
        given().get(BASE + "/ibmerr").then().statusCode(200);
        // Disabling the schema also disables its version, after which the schema reads as 404.
        given().contentType("application/json-patch+json").body("[{\"op\":\"replace\",\"path\":\"/enabled\",\"value\":false}]")
                .patch(BASE + "/ibmerr").then().statusCode(200).body("enabled", is(false)).body("versions[0].enabled", is(false));
        given().get(BASE + "/ibmerr").then().statusCode(404);
        // A later state patch does not re-enable the schema.
        given().contentType("application/json-patch+json").body("[{\"op\":\"replace\",\"path\":\"/state\",\"value\":{\"state\":\"deprecated\"}}]")
                .patch(BASE + "/ibmerr").then().statusCode(200).body("enabled", is(false));
        given().get(BASE + "/ibmerr").then().statusCode(404);
        // A negative per_page value is rejected with 400.
        given().get(BASE + "?per_page=-1").then().statusCode(400);
    }
}
