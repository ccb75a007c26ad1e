/*
 * Readiness check that is also a JAX-RS response filter. For each response it compares the
 * nanoTime start that RestMetricsResponseFilter stored on the request with the current time, and
 * counts a suspect call when the gap passes timeoutSec. Its settings are read through
 * ConfigProvider at creation, with defaults for missing keys.
 */
package io.torridex.registry.metrics.health.readiness;

import io.torridex.registry.metrics.RestMetricsResponseFilter;
import io.torridex.registry.metrics.health.AbstractErrorCounterHealthCheck;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.health.Readiness;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Default;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;
import javax.ws.rs.ext.Provider;

/**
 * Times each REST call from the start RestMetricsResponseFilter records, and goes DOWN when calls
 * are slower than timeoutSec too often. Its registry.metrics.ResponseTimeoutReadinessCheck.*
 * settings are read when it starts.
 */
@ApplicationScoped
@Readiness
@Default
@Provider
public class ResponseTimeoutReadinessCheck extends AbstractErrorCounterHealthCheck implements ContainerResponseFilter {

    private static final String PREFIX = "registry.metrics.ResponseTimeoutReadinessCheck.";

    /**
     * In seconds, set once by init.
     */
    int timeoutSec;

    @PostConstruct
    void init() {
        configure(setting("errorThreshold", 5), setting("counterResetWindowDurationSec", 60), setting("statusResetWindowDurationSec", 300), true);
        timeoutSec = setting("timeoutSec", 15);
    }

    private static int setting(String name, int defaultValue) {
        // A key that is absent falls back to defaultValue.
        return ConfigProvider.getConfig().getOptionalValue(PREFIX + name, Integer.class).orElse(defaultValue);
    }

    @Override
    public void filter(ContainerRequestContext request, ContainerResponseContext response) {
        Object start = request.getProperty(RestMetricsResponseFilter.START);
        // When the request has no start property nothing is counted. With the default of 15 the
        // limit is 15_000_000_000 ns.
        if (start != null && System.nanoTime() - (Long) start > timeoutSec * 1_000_000_000L) {
            suspect();
        }
    }
}
