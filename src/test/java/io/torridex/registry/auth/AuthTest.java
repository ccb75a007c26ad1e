/*
 * Runs the API with OIDC authentication switched on against the sign-in server that
 * SignInTestResource starts. It checks bearer tokens, basic credentials exchanged for tokens,
 * refusal of anonymous callers, role levels, the runtime role-based-authorization switch and the
 * admin-override claim. The user names and passwords used here must match the list that the
 * resource registers.
 */
package io.torridex.registry.auth;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;
import io.restassured.specification.RequestSpecification;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.DynamicConfigPropertyDto;
import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.Test;

import java.util.List;

import javax.inject.Inject;

@QuarkusTest
@TestProfile(AuthTest.Profile.class)
public class AuthTest {

    /**
     * Profile that attaches the sign-in resource to this class alone, so Quarkus starts a separate
     * app instance with the auth settings.
     */
    public static class Profile implements QuarkusTestProfile {
        @Override
        public List<TestResourceEntry> testResources() {
            return List.of(new TestResourceEntry(SignInTestResource.class));
        }
    }

    static final String ARTIFACTS = "/apis/registry/v2/groups/auth-test/artifacts";
    static final String ME = "/apis/registry/v2/users/me";

    @Inject
    RegistryStorage storage;

    RequestSpecification as(String user, String password) {
        // Read at call time because the resource only learns its port when it starts.
        String signIn = ConfigProvider.getConfig().getValue("quarkus.oidc.auth-server-url", String.class);
        // Uses the OAuth2 password grant at the server's token endpoint and returns a request that
        // carries the access token.
        String token = given().formParam("grant_type", "password").formParam("username", user)
                .formParam("password", password).post(signIn + "/token").then().statusCode(200)
                .extract().path("access_token");
        return given().auth().oauth2(token);
    }

    int create(RequestSpecification caller, String artifactId) {
        // Returns the status rather than asserting it, so callers can expect either 200 or 403.
        return caller.header("X-Registry-ArtifactId", artifactId).header("X-Registry-ArtifactType", "JSON")
                .contentType("application/json").body("{\"type\":\"object\"}").post(ARTIFACTS).statusCode();
    }

    @Test
    public void bearerTokenIsCheckedByOidc() {
        as("reader", "r").get(ME).then().statusCode(200).body("username", is("reader"));
        // A string that is not a valid token is refused with 401.
        given().auth().oauth2("not.a.token").get(ME).then().statusCode(401);
    }

    @Test
    public void basicCredentialsAreExchangedForToken() {
        // preemptive sends the basic credentials on the first request without waiting for a
        // challenge; the client user then shows its developer role.
        given().auth().preemptive().basic("client", "s").get(ME).then().statusCode(200)
                .body("username", is("client")).body("developer", is(true)).body("admin", is(false));
        given().auth().preemptive().basic("client", "wrong").get(ME).then().statusCode(401);
    }

    @Test
    public void anonymousCallerIsRefused() {
        given().get(ARTIFACTS).then().statusCode(401);
    }

    @Test
    public void rolesGiveTheirLevels() {
        as("reader", "r").get(ARTIFACTS).then().statusCode(200);
        assertEquals(403, create(as("reader", "r"), "by-reader"));
        assertEquals(200, create(as("dev", "d"), "by-dev"));
        // mapped is registered with an empty role list, so even reading is refused with 403.
        as("mapped", "m").get(ARTIFACTS).then().statusCode(403);
        as("dev", "d").get(ME).then().body("viewer", is(true)).body("developer", is(true)).body("admin", is(false));
        as("admin", "a").get(ME).then().body("admin", is(true));
    }

    @Test
    public void roleBasedAuthorizationIsReadAtCheckTime() {
        // Turns role checks off through storage; the reader's create then succeeds, which needs
        // the config cache the resource disables. finally removes the override so later tests see
        // role checks again.
        storage.setConfigProperty(new DynamicConfigPropertyDto(AuthorizationService.ROLE_BASED_AUTHORIZATION, "false"));
        try {
            assertEquals(200, create(as("reader", "r"), "by-reader-unchecked"));
        } finally {
            storage.deleteConfigProperty(AuthorizationService.ROLE_BASED_AUTHORIZATION);
        }
    }

    @Test
    public void adminOverrideClaimGivesAdmin() {
        // boss is registered with no role, only the org-admin claim, yet reads as admin and can
        // create.
        as("boss", "b").get(ME).then().statusCode(200).body("admin", is(true));
        assertEquals(200, create(as("boss", "b"), "by-boss"));
    }
}
