/*
 * Runs the multitenancy setup with sign-in from SignInTestResource and roles taken from the
 * application. One test creates tenant mt-o in organization org-o, created by "owner", then checks
 * each user's access. The owner can create artifacts and role mappings. A member is refused until
 * the owner maps them to READ_ONLY, then may read but not write. A stranger is refused with
 * TenantForbiddenException.
 */
package io.torridex.registry.mt;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.is;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.TestProfile;
import io.restassured.specification.RequestSpecification;
import io.torridex.registry.auth.SignInTestResource;
import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Multitenancy with authentication and roles from the role mappings: the caller's organization
 * claim must match the tenant's, the tenant's owner is admin, and a mapping gives its role.
 */
@QuarkusTest
@TestProfile(TenantAuthorizationTest.Profile.class)
public class TenantAuthorizationTest {

    public static class Profile extends MultitenancyProfile {
        @Override
        public Map<String, String> getConfigOverrides() {
            // Map.of returns an immutable map, so the parent's settings are copied before the role
            // source is added.
            Map<String, String> config = new HashMap<>(super.getConfigOverrides());
            config.put("registry.auth.role-source", "application");
            return config;
        }

        @Override
        public List<TestResourceEntry> testResources() {
            // Overriding testResources replaces the parent's list, so TenantManager has to be
            // listed again next to the sign-in resource.
            return List.of(new TestResourceEntry(TenantManager.class), new TestResourceEntry(SignInTestResource.class));
        }
    }

    static final String ARTIFACTS = "/apis/registry/v2/groups/g/artifacts";

    RequestSpecification as(String user, String password) {
        // Gets an access token with the OAuth2 password grant from the /token endpoint under the
        // configured auth server URL.
        String signIn = ConfigProvider.getConfig().getValue("quarkus.oidc.auth-server-url", String.class);
        String token = given().formParam("grant_type", "password").formParam("username", user).formParam("password", password)
                .post(signIn + "/token").then().extract().path("access_token");
        // Every request built here targets tenant mt-o and carries the Avro schema of a plain
        // string, which the POSTs below store as an artifact.
        return given().auth().oauth2(token).header("X-Registry-Tenant-Id", "mt-o").contentType("application/json").body("{\"type\":\"string\"}");
    }

    @Test
    public void organizationAndOwnerDecideAccess() {
        URI manager = URI.create(ConfigProvider.getConfig().getValue("registry.tenant.manager.url", String.class));
        given().port(manager.getPort()).contentType("application/json")
                .body(Map.of("tenantId", "mt-o", "organizationId", "org-o", "createdBy", "owner", "status", "READY"))
                .post("/api/v1/tenants").then().statusCode(201);
        // Before any role mapping, member's read is refused with a plain 403.
        as("member", "m").get(ARTIFACTS).then().statusCode(403);
        as("owner", "o").post(ARTIFACTS).then().statusCode(200);
        // Only the owner creates the mapping, as admin of the tenant; afterwards READ_ONLY lets
        // member read but not write.
        as("owner", "o").body(Map.of("principalId", "member", "role", "READ_ONLY")).post("/apis/registry/v2/admin/roleMappings")
                .then().statusCode(204);
        as("member", "m").get(ARTIFACTS).then().statusCode(200);
        as("member", "m").post(ARTIFACTS).then().statusCode(403);
        // The stranger is refused at the tenant level, hence a different exception name from
        // member's earlier refusal.
        as("stranger", "s").get(ARTIFACTS).then().statusCode(403).body("name", is("TenantForbiddenException"));
    }
}
