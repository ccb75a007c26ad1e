/*
 * Test profile that turns multitenancy on, including subdomain tenant ids, and disables the search
 * API. Its TenantManager resource starts a TenantManagerServer on a port the system picks and
 * passes that server's URL to the application as registry.tenant.manager.url. Tests read that same
 * key to reach the manager directly.
 */
package io.torridex.registry.mt;

import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.torridex.tenantmanager.server.TenantManagerServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

/**
 * Multitenancy on (all three tenant id sources), the search API disabled, and a tenant manager
 * stand-in on a free port.
 */
public class MultitenancyProfile implements QuarkusTestProfile {

    @Override
    public Map<String, String> getConfigOverrides() {
        // The disabled-API value ends in .*, so it covers every path under the v2 search API.
        return Map.of("registry.enable.multitenancy", "true", "registry.multitenancy.types.subdomain.enabled", "true",
                "registry.multitenancy.reaper.period-seconds", "0", "registry.multitenancy.reaper.every", "1h",
                "registry.disable.apis", "/apis/registry/v2/search/.*");
    }

    @Override
    public List<TestResourceEntry> testResources() {
        return List.of(new TestResourceEntry(TenantManager.class));
    }

    public static class TenantManager implements QuarkusTestResourceLifecycleManager {

        private TenantManagerServer server;

        @Override
        public Map<String, String> start() {
            try {
                // Port 0 asks for any free port; server.port() reports the port actually taken, so
                // the URL can only be built after construction.
                server = new TenantManagerServer(0);
            } catch (IOException e) {
                // start() cannot throw checked exceptions, so the IOException is rethrown
                // unchecked.
                throw new UncheckedIOException(e);
            }
            return Map.of("registry.tenant.manager.url", "http://localhost:" + server.port());
        }

        @Override
        public void stop() {
            server.stop();
        }
    }
}
