package io.torridex.registry.metrics.health.liveness;

import io.torridex.registry.metrics.health.AbstractErrorCounterHealthCheck;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.health.Liveness;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Default;

/**
 * Goes DOWN when API calls fail with server errors too often.
 */
@ApplicationScoped
@Liveness
@Default
public class ResponseErrorLivenessCheck extends AbstractErrorCounterHealthCheck {

    private static final Logger log = LoggerFactory.getLogger(ResponseErrorLivenessCheck.class);

    @ConfigProperty(name = "registry.metrics.ResponseErrorLivenessCheck.errorThreshold", defaultValue = "1")
    Integer errorThreshold;

    @ConfigProperty(name = "registry.metrics.ResponseErrorLivenessCheck.counterResetWindowDurationSec", defaultValue = "60")
    Integer counterResetWindowDurationSec;

    @ConfigProperty(name = "registry.metrics.ResponseErrorLivenessCheck.statusResetWindowDurationSec", defaultValue = "300")
    Integer statusResetWindowDurationSec;

    @ConfigProperty(name = "registry.metrics.ResponseErrorLivenessCheck.disableLogging", defaultValue = "false")
    Boolean disableLogging;

    public void suspect(Exception cause) {
        if (!disableLogging) {
            log.warn("Liveness problem suspected in an API call", cause);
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
