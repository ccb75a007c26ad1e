package io.torridex.registry.mt;

import javax.enterprise.context.ApplicationScoped;

/**
 * The tenant the current thread works for; the default tenant when none is set.
 */
@ApplicationScoped
public class TenantContext {

    public static final String DEFAULT_TENANT_ID = "_";

    private static final ThreadLocal<String> CURRENT = new ThreadLocal<>();

    public String tenantId() {
        String tenantId = CURRENT.get();
        return tenantId == null ? DEFAULT_TENANT_ID : tenantId;
    }

    public void setTenantId(String tenantId) {
        CURRENT.set(tenantId);
    }

    public void clearContext() {
        CURRENT.remove();
    }
}
