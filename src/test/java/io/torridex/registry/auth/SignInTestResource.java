/*
 * Starts a local sign-in server with fixed users before the app boots, and returns config that
 * points OIDC at it with authentication, role checks and a claim-based admin override turned on.
 * stop shuts the server down.
 */
package io.torridex.registry.auth;

import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;
import io.torridex.stubs.signin.SignInServer;

import java.util.Map;

/**
 * Starts the sign-in stand-in on a free port and turns authentication on against it.
 */
public class SignInTestResource implements QuarkusTestResourceLifecycleManager {

    SignInServer server;

    @Override
    public Map<String, String> start() {
        try {
            // Port 0 lets the system pick a free port. Each user string gives name, password,
            // roles and, when present, a claim such as org-admin=true.
            server = SignInServer.start(0, "reader:r:sr-readonly", "dev:d:sr-developer", "admin:a:sr-admin",
                    "client:s:sr-developer", "boss:b::org-admin=true", "mapped:m:", "owner:o::org_id=org-o",
                    "member:m:sr-readonly:org_id=org-o", "stranger:s:sr-developer:org_id=org-x");
        } catch (Exception e) {
            // Startup failures are wrapped in an unchecked exception so they abort the test run.
            throw new IllegalStateException(e);
        }
        // The config cache is off so that a property changed in storage is seen on the next
        // request, which the runtime role-switch test depends on.
        return Map.of("quarkus.oidc.auth-server-url", server.url(), "registry.auth.enabled", "true",
                "quarkus.oidc.tenant-enabled", "true", "registry.auth.role-based-authorization", "true",
                "registry.auth.admin-override.enabled", "true", "registry.auth.admin-override.type", "claim",
                "registry.config.cache.enabled", "false");
    }

    @Override
    public void stop() {
        server.stop();
    }
}
