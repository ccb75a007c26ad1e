/*
 * Performs the static-init half of context propagation setup. It creates five thread-context
 * providers and one context-manager extension, then passes both lists to configureStaticInit in a
 * single call. Unlike the runtime build task, it neither reads from nor writes to the
 * StartupContext, so it depends on no other task's stored values.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$buildStatic677493008
        implements
            io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, $quarkus$createArray());


    }


    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] $quarkus$__args) {

        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();

        // The list is sized for the five providers added below in a fixed order; the capacity is
        // only a starting size, since ArrayList grows if more are added.
        java.util.List providers = new java.util.ArrayList(5);
        providers.add(new io.quarkus.arc.runtime.context.ArcContextProvider());
        providers.add(new io.torridex.registry.mt.logging.MdcContextProvider());
        providers.add(new io.quarkus.undertow.runtime.ServletThreadContextProvider());
        providers.add(new io.quarkus.resteasy.common.runtime.ResteasyContextProvider());
        providers.add(new io.smallrye.context.jta.context.propagation.JtaContextProvider());
        // Extensions are kept in their own list, separate from the providers; only the Mutiny
        // extension is registered.
        java.util.List extensions = new java.util.ArrayList(1);
        extensions.add(new io.smallrye.mutiny.context.MutinyContextManagerExtension());

        // Both lists are complete before this call, and nothing is added to them afterwards.
        recorder.configureStaticInit(providers, extensions);

    }


    public java.lang.Object[] $quarkus$createArray() { return new java.lang.Object[] {}; }

}
