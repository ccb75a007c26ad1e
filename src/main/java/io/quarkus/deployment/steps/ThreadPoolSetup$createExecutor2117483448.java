/*
 * Creates the main executor at runtime. The ExecutorRecorder, built from the thread pool
 * configuration, receives the shutdown context, NORMAL launch mode, a thread factory and a context
 * handler taken from the StartupContext. The executor it returns is stored as proxykey61, which
 * SmallRyeContextPropagationProcessor.build reads, so this task must run before that one.
 */
package io.quarkus.deployment.steps;

public class ThreadPoolSetup$createExecutor2117483448
        implements
            io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());


    }


    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] $quarkus$__args) {

        io.quarkus.runtime.ExecutorRecorder recorder = new io.quarkus.runtime.ExecutorRecorder(io.quarkus.runtime.generated.Config.ThreadPoolConfig);

        java.lang.Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // valueOf maps the name to its LaunchMode constant; a name with no matching constant would
        // throw IllegalArgumentException.
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        java.lang.Object threadFactory = context.getValue("proxykey48");
        java.lang.Object contextHandler = context.getValue("proxykey46");

        // Each cast fails with ClassCastException if the value stored under its key has another
        // type.
        java.lang.Object executor = recorder.setupRunTime((io.quarkus.runtime.ShutdownContext) shutdownContext, launchMode, (java.util.concurrent.ThreadFactory) threadFactory, (org.jboss.threads.ContextHandler) contextHandler);

        context.putValue("proxykey61", executor);

    }


    public java.lang.Object[] $quarkus$createArray() { return new java.lang.Object[] {}; }

}
