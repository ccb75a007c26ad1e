/*
 * Client facade for the tenant manager, whose URL is read from registry.tenant.manager.url when
 * the bean starts. Single-tenant lookups and status updates are retried and time-limited. Their
 * 404, 401 and 403 answers become tenant exceptions listed in abortOn, which end retrying at once.
 * Listing the tenants to be deleted has neither retry nor timeout.
 */
package io.torridex.registry.mt;

import io.torridex.tenantmanager.api.datamodel.TenantStatusValue;
import io.torridex.tenantmanager.api.datamodel.TorridexTenant;
import io.torridex.tenantmanager.client.TenantManagerClient;
import io.torridex.tenantmanager.client.TenantManagerClient.TenantManagerClientException;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.faulttolerance.Retry;
import org.eclipse.microprofile.faulttolerance.Timeout;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;

/**
 * The tenants, as the tenant manager at registry.tenant.manager.url knows them. Its 404, 401 and
 * 403 answers become the tenant exceptions, which end the retries.
 */
@ApplicationScoped
public class TenantMetadataService {

    private TenantManagerClient client;

    @PostConstruct
    void init() {
        // getValue throws when the setting is absent, so the bean fails at creation rather than on
        // its first use.
        client = new TenantManagerClient(ConfigProvider.getConfig().getValue("registry.tenant.manager.url", String.class));
    }

    /**
     * Other failures, such as a client exception passed through by translate, are retried under
     * the Retry defaults; the 3000 ms timeout applies to each attempt.
     */
    @Retry(abortOn = { UnsupportedOperationException.class, TenantNotFoundException.class, TenantNotAuthorizedException.class,
            TenantForbiddenException.class })
    @Timeout(3000)
    public TorridexTenant getTenant(String tenantId) {
        try {
            return client.getTenant(tenantId);
        } catch (TenantManagerClientException e) {
            throw translate(e, tenantId);
        }
    }

    @Retry(abortOn = { UnsupportedOperationException.class, TenantNotFoundException.class, TenantNotAuthorizedException.class,
            TenantForbiddenException.class })
    @Timeout(3000)
    public void markTenantAsDeleted(String tenantId) {
        try {
            client.updateTenantStatus(tenantId, TenantStatusValue.DELETED);
        } catch (TenantManagerClientException e) {
            throw translate(e, tenantId);
        }
    }

    /**
     * At most limit tenants marked for deletion.
     */
    public List<TorridexTenant> getTenantsToBeDeleted(int limit) {
        // There is no retry, timeout or translate here, so any failure of the listing goes
        // straight to the caller.
        return client.listTenants(TenantStatusValue.TO_BE_DELETED, limit);
    }

    private static RuntimeException translate(TenantManagerClientException e, String tenantId) {
        switch (e.getStatus()) {
            case 404:
                return new TenantNotFoundException("No tenant " + tenantId);
            case 401:
                return new TenantNotAuthorizedException("The tenant manager refused the registry for tenant " + tenantId);
            case 403:
                return new TenantForbiddenException("The tenant manager forbids tenant " + tenantId);
            default:
                // Any other status returns the client exception itself, which abortOn does not
                // list, so that call is retried.
                return e;
        }
    }
}
