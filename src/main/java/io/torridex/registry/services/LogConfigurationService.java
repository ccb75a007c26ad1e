package io.torridex.registry.services;

import io.quarkus.scheduler.Scheduled;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.LogConfigurationDto;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.BadRequestException;

/**
 * Applies the logger levels stored through the admin API to the running log manager.
 */
@ApplicationScoped
public class LogConfigurationService {

    @ConfigProperty(name = "quarkus.log.level")
    String defaultLogLevel;

    @Inject
    RegistryStorage storage;

    /** The loggers whose level this job has set. */
    private Set<String> applied = new HashSet<>();

    /**
     * Sets each stored logger's level, and puts quarkus.log.level back on the loggers whose
     * setting was removed since the last run.
     */
    @Scheduled(concurrentExecution = Scheduled.ConcurrentExecution.SKIP, delayed = "{registry.logconfigjob.delayed}",
            every = "{registry.logconfigjob.every}")
    public void checkLogLevel() {
        Set<String> stored = new HashSet<>();
        for (LogConfigurationDto config : storage.listLogConfigurations()) {
            Logger.getLogger(config.logger).setLevel(Level.parse(config.level));
            stored.add(config.logger);
        }
        applied.removeAll(stored);
        for (String logger : applied) {
            Logger.getLogger(logger).setLevel(Level.parse(defaultLogLevel.toUpperCase(Locale.ROOT)));
        }
        applied = stored;
    }

    /**
     * The level name as the log manager knows it; 400 for an unknown one.
     */
    public String checkLevelName(String level) {
        try {
            return Level.parse(level).getName();
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new BadRequestException("Unknown log level: " + level);
        }
    }
}
