/*
 * Sets up context propagation at runtime on top of the executor that
 * ThreadPoolSetup.createExecutor stores under proxykey61. The recorder is first configured with
 * that executor and the shutdown context, then asked for a managed executor. That managed executor
 * is stored under proxykey77, where SyntheticBeansProcessor.initRuntime reads it. This task must
 * therefore run after the executor task and before the synthetic bean task.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$build1300494616
        implements
            io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());


    }


    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] $quarkus$__args) {

        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();

        java.lang.Object executor = context.getValue("proxykey61");
        java.lang.Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");

        // configureRuntime comes before initializeManagedExecutor.
        recorder.configureRuntime((java.util.concurrent.ExecutorService) executor, (io.quarkus.runtime.ShutdownContext) shutdownContext);

        // Reads proxykey61 a second time instead of reusing the local above; both reads give the
        // value stored under the same key.
        java.lang.Object managedExecutor = recorder.initializeManagedExecutor((java.util.concurrent.ExecutorService) context.getValue("proxykey61"));

        context.putValue("proxykey77", managedExecutor);

    }


    public java.lang.Object[] $quarkus$createArray() { return new java.lang.Object[] {}; }

}
