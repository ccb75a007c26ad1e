/*
 * Runs under MultitenancyProfile. Tenants are created through the tenant manager's own REST API
 * and artifacts through the registry, and the tests then check isolation between tenants and the
 * three ways a tenant id arrives: header, /t/<id> path prefix and Host subdomain. Other tests
 * check refusal of unknown and unready tenants, reaping of tenants marked for deletion, and 404
 * for the disabled search API. Tenants stay in the one manager server for the whole class, so each
 * test creates its own tenant ids.
 */
package io.torridex.registry.mt;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.TestProfile;
import io.restassured.specification.RequestSpecification;
import io.torridex.registry.storage.RegistryStorage;
import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.util.Map;

import javax.inject.Inject;

@QuarkusTest
@TestProfile(MultitenancyProfile.class)
public class MultitenancyTest {

    private static final String ARTIFACT = "/apis/registry/v2/groups/mt-g/artifacts";
    private static final String SCHEMA = "{\"type\":\"record\",\"name\":\"R\",\"fields\":[{\"name\":\"f\",\"type\":\"string\"}]}";

    /**
     * The reaper, storage and tenant context are injected so one test can run a reaping pass
     * directly and then read storage as the reaped tenant.
     */
    @Inject
    TenantReaper reaper;

    @Inject
    RegistryStorage storage;

    @Inject
    TenantContext tenantContext;

    @Test
    public void artifactIsSeenOnlyByItsTenant() {
        createTenant("mt-a", "READY");
        createTenant("mt-b", "READY");
        createArtifact("mt-a", "mt-art");
        tenant("mt-a").get(ARTIFACT + "/mt-art").then().statusCode(200);
        // mt-b exists but holds no such artifact, so it gets 404. The /t/<id> prefix below gives
        // the same answers as the header.
        tenant("mt-b").get(ARTIFACT + "/mt-art").then().statusCode(404);
        given().get("/t/mt-b" + ARTIFACT + "/mt-art").then().statusCode(404);
        given().get("/t/mt-a" + ARTIFACT + "/mt-art").then().statusCode(200);
    }

    @Test
    public void tenantIdSources() {
        createTenant("mt-c", "READY");
        createArtifact("mt-c", "mt-src");
        // the path wins over the header, and keeps its query
        tenant("mt-a").get("/t/mt-c" + ARTIFACT + "?offset=1").then().statusCode(200).body("count", is(1), "artifacts.size()", is(0));
        given().header("Host", "mt-c.localhost.local").get(ARTIFACT + "/mt-src").then().statusCode(200);
        // With no tenant id at all, mt-c's artifact is not visible.
        given().get(ARTIFACT + "/mt-src").then().statusCode(404);
    }

    @Test
    public void unknownAndUnreadyTenantsAreRefused() {
        // A tenant in TO_BE_DELETED state exists but is not ready, and the registry treats it
        // differently from an unknown tenant.
        createTenant("mt-gone", "TO_BE_DELETED");
        // An unknown tenant gets 404 as TenantNotFoundException, while the unready one below gets
        // 403 as TenantForbiddenException.
        tenant("mt-nobody").get(ARTIFACT).then().statusCode(404).body("error_code", is(404), "name", is("TenantNotFoundException"));
        given().get("/t/mt-gone" + ARTIFACT).then().statusCode(403).body("name", is("TenantForbiddenException"));
    }

    @Test
    public void reaperDeletesTheDataOfTenantsMarkedForDeletion() {
        createTenant("mt-r", "READY");
        createArtifact("mt-r", "mt-reaped");
        // The status change goes straight to the manager, and reaper.run() is called here rather
        // than waiting for its schedule.
        managerGiven().body(Map.of("status", "TO_BE_DELETED")).put("/mt-r").then().statusCode(200);
        reaper.run();
        managerGiven().get("/mt-r").then().body("status", is("DELETED"));
        // Storage calls are scoped by the tenant context, so setting mt-r makes countArtifacts
        // count only mt-r's data. The finally block clears the context so later calls on this
        // thread are not scoped to mt-r.
        tenantContext.setContext("mt-r", null);
        try {
            assertEquals(0, storage.countArtifacts());
        } finally {
            tenantContext.clearContext();
        }
    }

    @Test
    public void disabledApiAnswers404() {
        given().get("/apis/registry/v2/search/artifacts").then().statusCode(404).body("error_code", is(404));
        // With URL encoding off, the ;x=1 path parameter is sent as written, and the search API is
        // still refused.
        given().urlEncodingEnabled(false).get("/apis;x=1/registry/v2/search/artifacts").then().statusCode(404);
        createTenant("mt-d", "READY");
        // The tenant prefix does not reopen the disabled API, while other APIs still answer for
        // the same tenant.
        given().get("/t/mt-d/apis/registry/v2/search/artifacts").then().statusCode(404);
        tenant("mt-d").get("/apis/registry/v2/system/info").then().statusCode(200);
    }

    private static RequestSpecification tenant(String tenantId) {
        return given().header("X-Registry-Tenant-Id", tenantId);
    }

    private static void createArtifact(String tenantId, String artifactId) {
        tenant(tenantId).header("X-Registry-ArtifactId", artifactId).header("X-Registry-ArtifactType", "AVRO")
                .contentType("application/json").body(SCHEMA).post(ARTIFACT).then().statusCode(200);
    }

    private static void createTenant(String tenantId, String status) {
        managerGiven().body(Map.of("tenantId", tenantId, "organizationId", "org-" + tenantId, "status", status)).post("").then().statusCode(201);
    }

    private static RequestSpecification managerGiven() {
        // The manager's port is read from config at call time because the test resource chooses it
        // at startup. With the base path on the tenants collection, post("") creates a tenant and
        // put("/<id>") updates one.
        URI manager = URI.create(ConfigProvider.getConfig().getValue("registry.tenant.manager.url", String.class));
        return given().port(manager.getPort()).basePath("/api/v1/tenants").contentType("application/json");
    }
}
