/*
 * Static-init counterpart of the runtime synthetic bean setup. It wraps the RuntimeValue under
 * proxykey23 in a Supplier and stores that as proxykey123. It then passes initStaticSupplierBeans
 * a map of four bean identifiers to context values, one of which is the Supplier it has just
 * stored.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initStatic1190120725
        implements
            io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());


    }


    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] $quarkus$__args) {

        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();

        java.util.function.Supplier healthSupportSupplier = recorder.createSupplier((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey23"));

        // Must happen before the map is filled, since the DataSourcesHealthSupport entry reads
        // proxykey123.
        context.putValue("proxykey123", healthSupportSupplier);

        java.util.Map map = new java.util.HashMap();
        map.put("javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey101"));
        map.put("io_quarkus_jackson_runtime_JacksonSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey97"));
        map.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey42"));
        map.put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey123"));
        // The map holds four entries; as a HashMap, their order has no meaning.
        recorder.initStaticSupplierBeans(map);


    }


    public java.lang.Object[] $quarkus$createArray() { return new java.lang.Object[] {}; }

}
