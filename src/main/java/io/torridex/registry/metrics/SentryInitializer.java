/*
 * At startup, turns on Sentry error reporting when app.enable.sentry is true, taking its settings
 * from outside the code.
 */
package io.torridex.registry.metrics;

import io.quarkus.runtime.StartupEvent;
import io.sentry.Sentry;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;

/**
 * Starts Sentry error reporting when app.enable.sentry is true; its settings (SENTRY_DSN, ...) come
 * from the environment.
 */
@ApplicationScoped
public class SentryInitializer {

    private static final Logger log = LoggerFactory.getLogger(SentryInitializer.class);

    /**
     * The boxed flag is unboxed in onStart; the default keeps Sentry off.
     */
    @ConfigProperty(name = "app.enable.sentry", defaultValue = "false")
    Boolean enableSentry;

    void onStart(@Observes StartupEvent event) {
        if (enableSentry) {
            // External configuration lets the SDK read settings such as the DSN from its own
            // environment and property sources.
            Sentry.init(options -> options.setEnableExternalConfiguration(true));
            // Logs whether Sentry actually started, which can be false even though it was
            // requested.
            log.info("Sentry enabled: {}", Sentry.isEnabled());
        }
    }
}
