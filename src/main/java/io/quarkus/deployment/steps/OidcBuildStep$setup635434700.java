/*
 * Startup task that calls OidcRecorder.setup with the OIDC and TLS configuration plus the Supplier
 * stored under proxykey75, and publishes the returned value under proxykey84.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$setup635434700 implements StartupTask {

    public OidcBuildStep$setup635434700() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        deploy_0(context, $quarkus$createArray());
    }


    public void deploy_0(StartupContext context, Object[] $quarkus$$proxy$stack) {
        OidcRecorder recorder = new io.quarkus.oidc.runtime.OidcRecorder();
        // This reads the same proxykey75 input as the token-cache task, so that key is expected in
        // the context before either task runs.
        context.putValue("proxykey84",recorder.setup(Config.OidcConfig,
        (Supplier) context.getValue("proxykey75"),
        Config.TlsConfig));
    }


    public Object[] $quarkus$createArray() {
        final Object[] $quarkus$$proxy$stack = new Object[0];
        return $quarkus$$proxy$stack;
    }
}
