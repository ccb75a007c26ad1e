/*
 * Startup task that builds an OIDC token cache through OidcRecorder.setupTokenCache, passing the
 * OIDC configuration and a Supplier read from the shared StartupContext under proxykey75, then
 * publishes the result under proxykey82 for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements StartupTask {

    public OidcBuildStep$addDefaultCacheBean1770137752() {
    }

    /**
     * deploy names the step in the context, then runs deploy_0 with an empty proxy array that
     * deploy_0 never reads.
     */
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        deploy_0(context, $quarkus$createArray());
    }


    public void deploy_0(StartupContext context, Object[] $quarkus$$proxy$stack) {
        OidcRecorder recorder = new io.quarkus.oidc.runtime.OidcRecorder();
        // The cast throws ClassCastException if the object stored under proxykey75 is not a
        // Supplier.
        context.putValue("proxykey82",recorder.setupTokenCache(Config.OidcConfig,
        (Supplier) context.getValue("proxykey75")));
    }


    public Object[] $quarkus$createArray() {
        final Object[] $quarkus$$proxy$stack = new Object[0];
        return $quarkus$$proxy$stack;
    }
}
