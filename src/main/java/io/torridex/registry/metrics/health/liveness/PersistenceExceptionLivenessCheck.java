package io.torridex.registry.metrics.health.liveness;

import io.torridex.registry.metrics.health.AbstractErrorCounterHealthCheck;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.health.Liveness;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Default;

/**
 * Goes DOWN when the storage fails too often.
 */
@ApplicationScoped
@Liveness
@Default
public class PersistenceExceptionLivenessCheck extends AbstractErrorCounterHealthCheck {

    private static final Logger log = LoggerFactory.getLogger(PersistenceExceptionLivenessCheck.class);

    @ConfigProperty(name = "registry.metrics.PersistenceExceptionLivenessCheck.errorThreshold", defaultValue = "1")
    Integer errorThreshold;

    @ConfigProperty(name = "registry.metrics.PersistenceExceptionLivenessCheck.counterResetWindowDurationSec", defaultValue = "60")
    Integer counterResetWindowDurationSec;

    @ConfigProperty(name = "registry.metrics.PersistenceExceptionLivenessCheck.statusResetWindowDurationSec", defaultValue = "300")
    Integer statusResetWindowDurationSec;

    @ConfigProperty(name = "registry.metrics.PersistenceExceptionLivenessCheck.disableLogging", defaultValue = "false")
    Boolean disableLogging;

    public void suspect(Exception cause) {
        if (!disableLogging) {
            log.warn("Liveness problem suspected in the storage", cause);
        }
        suspect();
    }

    @Override
    protected int errorThreshold() {
        return errorThreshold;
    }

    @Override
    protected int counterResetWindowDurationSec() {
        return counterResetWindowDurationSec;
    }

    @Override
    protected int statusResetWindowDurationSec() {
        return statusResetWindowDurationSec;
    }
}
