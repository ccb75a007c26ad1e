/*
 * Drives the registry's v2 REST API over HTTP with REST Assured against one running Quarkus
 * application, so all tests here share one storage. Each test keeps to its own group name, and
 * searches that expect a count of 1 depend on no other test using the same labels, properties or
 * descriptions. The static helpers build an Avro record schema, a JSON request, an artifact
 * creation and a compatibility rule, and LimitsTest reuses them. Every request asserts its status,
 * so a failed step stops the test there.
 */
package io.torridex.registry.rest.v2;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.nullValue;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.specification.RequestSpecification;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.RuleConfigurationDto;
import io.torridex.registry.types.RuleType;

import javax.inject.Inject;

import org.junit.jupiter.api.Test;

@QuarkusTest
public class GroupsResourceTest {

    static final String BASE = "/apis/registry/v2";

    /**
     * Injected so a test can set and remove a global rule directly, without a REST call.
     */
    @Inject
    RegistryStorage storage;

    /**
     * Splices the given field text into an Avro record whose full name is ex.User and whose doc is
     * "A user"; several fields are passed comma-separated, and record("") gives a record with no
     * fields.
     */
    static String record(String fields) {
        return "{\"type\":\"record\",\"name\":\"User\",\"namespace\":\"ex\",\"doc\":\"A user\",\"fields\":[" + fields + "]}";
    }

    static RequestSpecification json(String body) {
        return given().contentType("application/json").body(body);
    }

    static void create(String group, String id, String content) {
        // Sends both the id and the type headers, unlike the first create in artifactLifecycle,
        // and requires 200.
        json(content).header("X-Registry-ArtifactId", id).header("X-Registry-ArtifactType", "AVRO")
                .post(BASE + "/groups/" + group + "/artifacts").then().statusCode(200);
    }

    static void rule(String group, String id, String level) {
        // Adds a COMPATIBILITY rule at the given level to one artifact; creation answers 204,
        // while replacing a rule answers 200 (see transitiveRuleChecksEveryEarlierVersion).
        json("{\"type\":\"COMPATIBILITY\",\"config\":\"" + level + "\"}").post(BASE + "/groups/" + group + "/artifacts/" + id + "/rules")
                .then().statusCode(204);
    }

    @Test
    public void artifactLifecycle() {
        String v1 = record("{\"name\":\"name\",\"type\":\"string\"}");
        // With no ArtifactType header the type must be worked out from the content; the name comes
        // out as namespace.name ("ex.User"), the description from doc, and the first version is
        // "1".
        json(v1).header("X-Registry-ArtifactId", "user").post(BASE + "/groups/life/artifacts").then().statusCode(200)
                .body("type", is("AVRO")).body("name", is("ex.User")).body("description", is("A user")).body("version", is("1"));
        json(record("{\"name\":\"id\",\"type\":\"long\"}")).post(BASE + "/groups/life/artifacts/user/versions").then().statusCode(200)
                .body("version", is("2"));
        // Reading the artifact gives its latest version, so fields[0] is "id" from version 2, not
        // "name" from version 1.
        given().get(BASE + "/groups/life/artifacts/user").then().statusCode(200).body("fields[0].name", is("id"));
        // equalTo on the whole body requires version 1 to come back exactly as it was posted.
        given().get(BASE + "/groups/life/artifacts/user/versions/1").then().statusCode(200).body(equalTo(v1));
        // limit=1 caps the page to one entry, while count still reports both versions.
        given().get(BASE + "/groups/life/artifacts/user/versions?limit=1").then().body("count", is(2)).body("versions.size()", is(1));
        given().get(BASE + "/groups/life/artifacts/user/versions/2/references").then().statusCode(200).body("size()", is(0));
        given().get(BASE + "/groups").then().body("groups.id", hasItem("life"));
        given().delete(BASE + "/groups/life/artifacts/user/versions/2").then().statusCode(204);
        // Once version 2 is deleted, the metadata reports version 1 as the latest.
        given().get(BASE + "/groups/life/artifacts/user/meta").then().body("version", is("1"));
        // The X-Registry-Version header names the first version "2" instead of the default "1".
        json(v1).header("X-Registry-ArtifactId", "named").header("X-Registry-Version", "2").post(BASE + "/groups/life/artifacts").then()
                .statusCode(200);
        // Although "named" has only one version, the generated version is "3", one past the
        // explicit "2".
        json(record("")).post(BASE + "/groups/life/artifacts/named/versions").then().statusCode(200).body("version", is("3"));
        given().delete(BASE + "/groups/life").then().statusCode(204);
        // Deleting the group also removed its artifacts.
        given().get(BASE + "/groups/life/artifacts/user").then().statusCode(404);
    }

    @Test
    public void editableMetaDataIsUpdatedFoundAndReset() {
        create("meta", "m", record(""));
        // A second version lets artifact-level metadata, which applies to the latest version, be
        // told apart from version 1's own.
        json(record("{\"name\":\"a\",\"type\":\"int\",\"default\":0}")).post(BASE + "/groups/meta/artifacts/m/versions").then().statusCode(200);
        json("{\"name\":\"Renamed\",\"description\":\"Meta billing\",\"labels\":[\"meta-label\"],\"properties\":{\"team\":\"meta\"}}")
                .put(BASE + "/groups/meta/artifacts/m/meta").then().statusCode(204);
        json("{\"name\":\"First\"}").put(BASE + "/groups/meta/artifacts/m/versions/1/meta").then().statusCode(204);
        // The PUT on the artifact's meta landed on version 2, the latest.
        given().get(BASE + "/groups/meta/artifacts/m/meta").then().body("version", is("2")).body("name", is("Renamed"))
                .body("labels", hasItem("meta-label")).body("properties.team", is("meta"));
        // The PUT on version 1 sent only a name, and its description is now null although the
        // content's doc is "A user", so the PUT replaces the editable fields instead of merging
        // them.
        given().get(BASE + "/groups/meta/artifacts/m/versions/1/meta").then().body("name", is("First")).body("description", nullValue());
        // Each query must find exactly this artifact; "billing" is only part of "Meta billing", so
        // description search matches a substring.
        for (String query : new String[] {"labels=meta-label", "properties=team:meta", "description=billing"}) {
            given().get(BASE + "/search/artifacts?" + query).then().body("count", is(1)).body("artifacts[0].id", is("m"));
        }
        given().delete(BASE + "/groups/meta/artifacts/m/versions/2/meta").then().statusCode(204);
        // Deleting the editable metadata brings back the name extracted from the content and
        // leaves no labels.
        given().get(BASE + "/groups/meta/artifacts/m/meta").then().body("name", is("ex.User")).body("labels", empty());
        // The artifact has only versions 1 and 2.
        json("{}").put(BASE + "/groups/meta/artifacts/m/versions/3/meta").then().statusCode(404);
    }

    @Test
    public void idsSearchSystemAndUser() {
        create("ids", "a1", record("{\"name\":\"x\",\"type\":\"string\"}"));
        // The global id and the content id both come from the metadata and are then used to read
        // the content back by id.
        int globalId = given().get(BASE + "/groups/ids/artifacts/a1/meta").then().extract().path("globalId");
        int contentId = given().get(BASE + "/groups/ids/artifacts/a1/meta").then().extract().path("contentId");
        given().get(BASE + "/ids/globalIds/" + globalId).then().statusCode(200).contentType("application/json").body("fields[0].name", is("x"));
        given().get(BASE + "/ids/contentIds/" + contentId).then().statusCode(200).body("fields[0].name", is("x"));
        create("ids", "b2", "{\"type\":\"record\",\"name\":\"Another\",\"fields\":[]}");
        // In descending name order "ex.User" comes before "Another", since 'e' sorts after 'A'
        // with or without case, so a1 is first.
        given().get(BASE + "/search/artifacts?group=ids&orderby=name&order=desc").then().body("count", is(2))
                .body("artifacts[0].id", is("a1")).body("artifacts[1].name", is("Another"));
        // "anoth" finds "Another", so name search matches a part of the name regardless of case,
        // and ex.User is left out.
        given().get(BASE + "/search/artifacts?name=anoth").then().body("artifacts.id", hasItem("b2")).body("artifacts.id", not(hasItem("a1")));
        given().get(BASE + "/system/info").then().body("name", is("Torridex Registry")).body("version", is("2.4.0.Final"));
        // The default configuration reports -1 here, while LimitsTest checks a configured limit.
        given().get(BASE + "/system/limits").then().body("maxArtifactsCount", is(-1));
        // These requests send no credentials, yet the caller is reported as an admin.
        given().get(BASE + "/users/me").then().statusCode(200).body("admin", is(true));
    }

    @Test
    public void compatibilityRuleRefusesBreakingVersions() {
        create("rules", "u", record("{\"name\":\"name\",\"type\":\"string\"}"));
        rule("rules", "u", "BACKWARD");
        // The added field has a default, so under BACKWARD the new schema can still read data
        // written with version 1.
        json(record("{\"name\":\"name\",\"type\":\"string\"},{\"name\":\"age\",\"type\":\"int\",\"default\":0}"))
                .post(BASE + "/groups/rules/artifacts/u/versions").then().statusCode(200);
        // email has no default, so a reader using this schema cannot fill it from version 1 data;
        // the 409 message must name the field.
        json(record("{\"name\":\"name\",\"type\":\"string\"},{\"name\":\"email\",\"type\":\"string\"}"))
                .post(BASE + "/groups/rules/artifacts/u/versions").then().statusCode(409)
                .body("name", is("RuleViolationException")).body("message", containsString("email"));
    }

    @Test
    public void artifactRuleOverridesGlobalRule() {
        create("override", "u", record("{\"name\":\"name\",\"type\":\"string\"}"));
        // Swaps the field name for email with no default, which breaks backward compatibility with
        // the first version.
        String breaking = record("{\"name\":\"email\",\"type\":\"string\"}");
        storage.createGlobalRule(RuleType.COMPATIBILITY, new RuleConfigurationDto("BACKWARD"));
        // The finally block removes the global rule even when an assertion fails, so later tests
        // in the same application do not inherit it.
        try {
            // With no artifact rule yet, the global BACKWARD rule applies.
            json(breaking).post(BASE + "/groups/override/artifacts/u/versions").then().statusCode(409);
            rule("override", "u", "NONE");
            // The artifact's NONE rule now wins over the global BACKWARD rule.
            json(breaking).post(BASE + "/groups/override/artifacts/u/versions").then().statusCode(200);
        } finally {
            storage.deleteGlobalRule(RuleType.COMPATIBILITY);
        }
    }

    @Test
    public void transitiveRuleChecksEveryEarlierVersion() {
        create("transitive", "u", record("{\"name\":\"f1\",\"type\":\"string\"}"));
        // No rule exists yet, so this version is stored without any check.
        json(record("{\"name\":\"f2\",\"type\":\"int\",\"default\":0}")).post(BASE + "/groups/transitive/artifacts/u/versions").then().statusCode(200);
        // Against version 2 this only adds f1 with a default, but version 1 wrote f1 as a string,
        // which an int reader cannot read.
        String third = record("{\"name\":\"f2\",\"type\":\"int\",\"default\":0},{\"name\":\"f1\",\"type\":\"int\",\"default\":0}");
        rule("transitive", "u", "BACKWARD_TRANSITIVE");
        // BACKWARD_TRANSITIVE also compares with version 1, so the f1 type clash refuses the
        // version.
        json(third).post(BASE + "/groups/transitive/artifacts/u/versions").then().statusCode(409);
        json("{\"type\":\"COMPATIBILITY\",\"config\":\"BACKWARD\"}").put(BASE + "/groups/transitive/artifacts/u/rules/COMPATIBILITY")
                .then().statusCode(200);
        // Plain BACKWARD compares only with the latest version 2, so the same schema is now
        // accepted.
        json(third).post(BASE + "/groups/transitive/artifacts/u/versions").then().statusCode(200);
    }

    @Test
    public void errorsHaveTheirStatusAndBody() {
        // The error body carries the status, the exception name and a detail with no stack frame
        // lines; LimitsTest turns those frames on.
        given().get(BASE + "/groups/errors/artifacts/none/meta").then().statusCode(404).body("error_code", is(404))
                .body("name", is("ArtifactNotFoundException")).body("detail", not(containsString("\tat ")));
        create("errors", "dup", record(""));
        // Same group and id as the create just before.
        json(record("")).header("X-Registry-ArtifactId", "dup").post(BASE + "/groups/errors/artifacts").then().statusCode(409)
                .body("name", is("ArtifactAlreadyExistsException"));
        // XML is not a type the registry knows.
        json("{}").header("X-Registry-ArtifactType", "XML").post(BASE + "/groups/errors/artifacts").then().statusCode(400)
                .body("name", is("InvalidArtifactTypeException"));
        json("").post(BASE + "/groups/errors/artifacts").then().statusCode(400).body("name", is("InvalidContentException"));
        json("{bad").post(BASE + "/groups").then().statusCode(400);
        // SOMETIMES is not a compatibility level.
        json("{\"type\":\"COMPATIBILITY\",\"config\":\"SOMETIMES\"}").post(BASE + "/groups/errors/artifacts/dup/rules").then().statusCode(400);
        // The rule update is sent with no body at all.
        given().contentType("application/json").put(BASE + "/groups/errors/artifacts/dup/rules/VALIDITY").then().statusCode(400);
    }
}
