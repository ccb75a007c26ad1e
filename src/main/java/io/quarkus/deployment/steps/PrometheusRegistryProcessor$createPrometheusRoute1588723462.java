/*
 * Startup task that asks a fresh PrometheusRecorder for the Prometheus route and handler and for a
 * fallback route and handler, storing each result in the shared context under its own key. Each of
 * the four calls is made twice under distinct keys, so every key holds the value returned by its
 * own call rather than a shared one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.export.PrometheusRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class PrometheusRegistryProcessor$createPrometheusRoute1588723462 implements StartupTask {

    public PrometheusRegistryProcessor$createPrometheusRoute1588723462() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        deploy_0(context, $quarkus$createArray());
    }


    public void deploy_0(StartupContext context, Object[] $quarkus$$proxy$stack) {
        PrometheusRecorder recorder = new io.quarkus.micrometer.runtime.export.PrometheusRecorder();
        context.putValue("proxykey55",recorder.route());
        context.putValue("proxykey57",recorder.getHandler());
        context.putValue("proxykey66",recorder.route());
        context.putValue("proxykey67",recorder.getHandler());
        // The fallback pair follows the primary pair, with the same repeat-per-key pattern.
        context.putValue("proxykey68",recorder.fallbackRoute());
        context.putValue("proxykey70",recorder.getFallbackHandler());
        context.putValue("proxykey71",recorder.fallbackRoute());
        context.putValue("proxykey72",recorder.getFallbackHandler());
    }


    public Object[] $quarkus$createArray() {
        final Object[] $quarkus$$proxy$stack = new Object[0];
        return $quarkus$$proxy$stack;
    }
}
