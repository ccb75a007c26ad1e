/*
 * Readiness check fed by PersistenceTimeoutReadinessInterceptor with the duration of each
 * outermost storage call; timed counts a suspect call when a duration passes timeoutSec. The other
 * settings come from registry.metrics.PersistenceTimeoutReadinessCheck.* and go to the shared
 * error-counter base.
 */
package io.torridex.registry.metrics.health.readiness;

import io.torridex.registry.metrics.health.AbstractErrorCounterHealthCheck;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.health.Readiness;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Default;

/**
 * Goes DOWN when storage calls are slower than timeoutSec too often.
 */
@ApplicationScoped
@Readiness
@Default
public class PersistenceTimeoutReadinessCheck extends AbstractErrorCounterHealthCheck {

    @ConfigProperty(name = "registry.metrics.PersistenceTimeoutReadinessCheck.errorThreshold", defaultValue = "5")
    Integer errorThreshold;

    @ConfigProperty(name = "registry.metrics.PersistenceTimeoutReadinessCheck.counterResetWindowDurationSec", defaultValue = "60")
    Integer counterResetWindowDurationSec;

    @ConfigProperty(name = "registry.metrics.PersistenceTimeoutReadinessCheck.statusResetWindowDurationSec", defaultValue = "300")
    Integer statusResetWindowDurationSec;

    @ConfigProperty(name = "registry.metrics.PersistenceTimeoutReadinessCheck.timeoutSec", defaultValue = "15")
    Integer timeoutSec;

    @PostConstruct
    void init() {
        // The last argument, the logging switch that the other checks read from a disableLogging
        // setting, is fixed at true here.
        configure(errorThreshold, counterResetWindowDurationSec, statusResetWindowDurationSec, true);
    }

    public void timed(long durationMillis) {
        // With the default of 15 the limit is 15000 ms: a 15000 ms call is not counted, a 15001 ms
        // call is. The 1000L makes the product a long.
        if (durationMillis > timeoutSec * 1000L) {
            suspect();
        }
    }
}
