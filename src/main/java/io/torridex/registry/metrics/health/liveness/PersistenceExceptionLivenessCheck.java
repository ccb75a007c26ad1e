/*
 * Liveness check fed by PersistenceExceptionLivenessInterceptor, which calls suspect once for each
 * counted storage failure. Its error threshold, its counter and status reset windows and its
 * logging switch come from the registry.metrics.PersistenceExceptionLivenessCheck.* settings. All
 * four are handed to the shared error-counter base.
 */
package io.torridex.registry.metrics.health.liveness;

import io.torridex.registry.metrics.health.AbstractErrorCounterHealthCheck;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.health.Liveness;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Default;

/**
 * Goes DOWN when the storage fails too often.
 */
@ApplicationScoped
@Liveness
@Default
public class PersistenceExceptionLivenessCheck extends AbstractErrorCounterHealthCheck {

    @ConfigProperty(name = "registry.metrics.PersistenceExceptionLivenessCheck.errorThreshold", defaultValue = "1")
    Integer errorThreshold;

    @ConfigProperty(name = "registry.metrics.PersistenceExceptionLivenessCheck.counterResetWindowDurationSec", defaultValue = "60")
    Integer counterResetWindowDurationSec;

    @ConfigProperty(name = "registry.metrics.PersistenceExceptionLivenessCheck.statusResetWindowDurationSec", defaultValue = "300")
    Integer statusResetWindowDurationSec;

    @ConfigProperty(name = "registry.metrics.PersistenceExceptionLivenessCheck.disableLogging", defaultValue = "false")
    Boolean disableLogging;

    /**
     * The container injects the config fields before this runs, so configure receives their
     * resolved values, defaults included, in the order threshold, counter window, status window,
     * logging switch.
     */
    @PostConstruct
    void init() {
        configure(errorThreshold, counterResetWindowDurationSec, statusResetWindowDurationSec, disableLogging);
    }
}
