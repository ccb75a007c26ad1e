/*
 * Builds the security setup and then starts the Undertow server from a deployment manager that an
 * earlier startup task left in the shared context under "proxykey222". HTTP and servlet runtime
 * settings come from static fields of the Config class. The recorder gets the HTTP settings, the
 * shutdown context, the executor stored under "proxykey61" and that same manager. The resulting
 * handler is published under "proxykey224", so this task has to run after the task that stores the
 * manager.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.undertow.servlet.api.DeploymentManager;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class UndertowBuildStep$boot761526869 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.boot");
        // The slot array has length zero because deploy_0 is the only step and passes nothing on
        // through it.
        Object[] slots = $quarkus$createArray();
        deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        try {
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(httpConfigurationValue);
        recorder.setupSecurity((DeploymentManager) startupContext.getValue("proxykey222"));
        // The handler factory list is created empty, and startUndertow receives it with no
        // entries.
        ArrayList handlerFactories = new ArrayList();
        ServletRuntimeConfig servletRuntimeConfig = Config.ServletRuntimeConfig;
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object executor = startupContext.getValue("proxykey61");
        Object deploymentManager = startupContext.getValue("proxykey222");
        Object undertowHandler = recorder.startUndertow((ShutdownContext) shutdownContext,
                (ExecutorService) executor, (DeploymentManager) deploymentManager, handlerFactories,
                servletRuntimeConfig);
        startupContext.putValue("proxykey224", undertowHandler);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] slots = new Object[0];
        return slots;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
