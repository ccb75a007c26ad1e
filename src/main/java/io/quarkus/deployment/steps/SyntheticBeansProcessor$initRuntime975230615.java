/*
 * Publishes runtime-created objects as synthetic beans. Four RuntimeValues from the context are
 * wrapped in Suppliers by the ArcRecorder and stored back under proxykey125 to proxykey128. A map
 * from bean identifiers to context values is then built and passed to initRuntimeSupplierBeans.
 * The map reads values stored by earlier tasks, such as proxykey77 from the context propagation
 * build task, as well as the four values this task has just stored. All four putValue calls must
 * therefore come before the map is filled.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initRuntime975230615
        implements
            io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());


    }


    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] $quarkus$__args) {

        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();

        // The cast requires that the value stored under proxykey44 be a RuntimeValue; otherwise a
        // ClassCastException ends the task.
        java.util.function.Supplier httpBinderConfigSupplier = recorder.createSupplier((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey44"));

        // Read back below for the HttpBinderConfiguration entry.
        context.putValue("proxykey125", httpBinderConfigSupplier);


        java.util.function.Supplier routerSupplier = recorder.createSupplier((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey87"));

        // Read back below for the Router entry.
        context.putValue("proxykey126", routerSupplier);


        java.util.function.Supplier mutinyRouterSupplier = recorder.createSupplier((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey88"));

        // Read back below for the Mutiny Router entry.
        context.putValue("proxykey127", mutinyRouterSupplier);


        java.util.function.Supplier dynamicConfigSupplier = recorder.createSupplier((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey117"));

        // Read back below for the DynamicConfigPropertyList entry.
        context.putValue("proxykey128", dynamicConfigSupplier);

        // Each key joins a type name and a suffix. Most entries share one suffix, while the
        // Object, AgroalDataSource and two EventLoopGroup entries have their own, which keeps the
        // two EventLoopGroup keys distinct. HashMap order carries no meaning.
        java.util.Map map = new java.util.HashMap();
        map.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey75"));
        map.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey77"));
        map.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey126"));
        map.put("io_torridex_common_apps_config_DynamicConfigPropertyList_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey128"));
        map.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        map.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", context.getValue("proxykey78"));
        map.put("io_quarkus_scheduler_common_runtime_SchedulerContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey121"));
        map.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", context.getValue("proxykey79"));
        map.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey127"));
        map.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey32"));
        map.put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey125"));
        map.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey84"));
        map.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey82"));
        map.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey92"));
        // Called once with all fourteen entries; the map is not changed afterwards in this task.
        recorder.initRuntimeSupplierBeans(map);


    }


    public java.lang.Object[] $quarkus$createArray() { return new java.lang.Object[] {}; }

}
