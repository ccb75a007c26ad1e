/*
 * Liveness check fed by ResponseErrorLivenessInterceptor, which calls suspect for each API call
 * whose exception the mapper turns into a 5xx status. Its threshold, its two reset windows and its
 * logging switch come from the registry.metrics.ResponseErrorLivenessCheck.* settings. All four
 * are passed to the shared error-counter base.
 */
package io.torridex.registry.metrics.health.liveness;

import io.torridex.registry.metrics.health.AbstractErrorCounterHealthCheck;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.health.Liveness;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Default;

/**
 * Goes DOWN when API calls fail with server errors too often.
 */
@ApplicationScoped
@Liveness
@Default
public class ResponseErrorLivenessCheck extends AbstractErrorCounterHealthCheck {

    @ConfigProperty(name = "registry.metrics.ResponseErrorLivenessCheck.errorThreshold", defaultValue = "1")
    Integer errorThreshold;

    @ConfigProperty(name = "registry.metrics.ResponseErrorLivenessCheck.counterResetWindowDurationSec", defaultValue = "60")
    Integer counterResetWindowDurationSec;

    @ConfigProperty(name = "registry.metrics.ResponseErrorLivenessCheck.statusResetWindowDurationSec", defaultValue = "300")
    Integer statusResetWindowDurationSec;

    @ConfigProperty(name = "registry.metrics.ResponseErrorLivenessCheck.disableLogging", defaultValue = "false")
    Boolean disableLogging;

    /**
     * Runs after the config fields are injected, so configure gets their resolved values, defaults
     * included.
     */
    @PostConstruct
    void init() {
        configure(errorThreshold, counterResetWindowDurationSec, statusResetWindowDurationSec, disableLogging);
    }
}
