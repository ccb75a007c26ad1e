/*
 * Scheduled job that, when multitenancy is on, asks the tenant manager at most once per reaper
 * period for the tenants marked for deletion. For each one it deletes the data with that tenant
 * set in TenantContext, then marks it deleted. A failure is logged and ends the run, and the
 * remaining tenants wait for the next one.
 */
package io.torridex.registry.mt;

import io.quarkus.scheduler.Scheduled;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.tenantmanager.api.datamodel.TorridexTenant;
import org.slf4j.Logger;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

/**
 * Deletes the data of the tenants marked for deletion (at most
 * registry.multitenancy.reaper.max-tenants-reaped each time, once in
 * registry.multitenancy.reaper.period-seconds) and marks them deleted.
 */
@ApplicationScoped
public class TenantReaper {

    @Inject
    MultitenancyProperties mtProperties;

    @Inject
    TenantMetadataService tenantMetadataService;

    @Inject
    RegistryStorage storage;

    @Inject
    TenantContext tenantContext;

    @Inject
    Logger log;

    /**
     * Earliest wall-clock time, in ms, for the next real run.
     */
    private volatile long nextRun;

    @Scheduled(concurrentExecution = Scheduled.ConcurrentExecution.SKIP, every = "{registry.multitenancy.reaper.every}")
    void run() {
        long now = System.currentTimeMillis();
        if (!mtProperties.multitenancyEnabled || now < nextRun) {
            return;
        }
        // Set before the work, so a failing run also waits a full period: with 10800 s the next
        // run comes at least 10_800_000 ms later, however often the schedule fires.
        nextRun = now + mtProperties.reaperPeriodSeconds * 1000;
        try {
            for (TorridexTenant tenant : tenantMetadataService.getTenantsToBeDeleted(mtProperties.reaperMaxTenantsReaped)) {
                tenantContext.setContext(tenant.getTenantId(), null);
                try {
                    storage.deleteAllUserData();
                } finally {
                    tenantContext.clearContext();
                }
                // Reached only when the delete returned, so a tenant whose delete failed stays
                // marked for deletion.
                tenantMetadataService.markTenantAsDeleted(tenant.getTenantId());
                log.info("Deleted the data of tenant {}", tenant.getTenantId());
            }
        } catch (RuntimeException e) {
            log.warn("Tenant reaper failed", e);
        }
    }
}
