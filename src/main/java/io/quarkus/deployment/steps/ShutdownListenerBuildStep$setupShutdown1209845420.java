/*
 * Registers the shutdown listeners at startup. It builds a ShutdownRecorder from the shutdown
 * configuration and hands it a list of three listeners in a fixed order: a new
 * ShutdownReadinessListener, then the two objects that earlier tasks stored in the StartupContext
 * under proxykey99 and proxykey226.
 */
package io.quarkus.deployment.steps;

public class ShutdownListenerBuildStep$setupShutdown1209845420
        implements
            io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());


    }


    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] $quarkus$__args) {

        io.quarkus.runtime.shutdown.ShutdownRecorder recorder = new io.quarkus.runtime.shutdown.ShutdownRecorder(io.quarkus.runtime.generated.Config.ShutdownConfig);

        // Sized for exactly the three adds below; the add order is the order in which the recorder
        // receives the listeners.
        java.util.List listeners = new java.util.ArrayList(3);
        listeners.add(new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener());
        listeners.add(context.getValue("proxykey99"));
        listeners.add(context.getValue("proxykey226"));

        // Called only after all three entries are in the list.
        recorder.setListeners(listeners);

    }


    public java.lang.Object[] $quarkus$createArray() { return new java.lang.Object[] {}; }

}
