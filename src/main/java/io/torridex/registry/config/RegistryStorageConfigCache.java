package io.torridex.registry.config;

import io.quarkus.scheduler.Scheduled;
import io.torridex.registry.mt.TenantContext;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.DynamicConfigPropertyDto;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

/**
 * The dynamic configuration values stored through the admin API, per tenant. They are cached when
 * registry.config.cache.enabled, and the cache is refreshed by the scheduled run.
 */
@ApplicationScoped
public class RegistryStorageConfigCache {

    @ConfigProperty(name = "registry.config.cache.enabled", defaultValue = "true")
    boolean cacheEnabled;

    @Inject
    RegistryStorage storage;

    @Inject
    TenantContext tenantContext;

    private final Map<String, Map<String, String>> cache = new ConcurrentHashMap<>();

    /**
     * The stored value of a dynamic property, else the value the registry started with.
     */
    public boolean getBoolean(String propertyName, boolean startupValue) {
        String value = values().get(propertyName);
        return value == null ? startupValue : Boolean.parseBoolean(value);
    }

    public Map<String, String> values() {
        if (!cacheEnabled) {
            return load();
        }
        return cache.computeIfAbsent(tenantContext.tenantId(), tenant -> load());
    }

    @Scheduled(concurrentExecution = Scheduled.ConcurrentExecution.SKIP, every = "{registry.config.refresh.every}")
    public void run() {
        cache.clear();
    }

    private Map<String, String> load() {
        return storage.getConfigProperties().stream().collect(Collectors.toMap(p -> p.name, p -> p.value));
    }
}
