package io.torridex.registry.mt;

import javax.enterprise.context.ApplicationScoped;

/**
 * The tenant the current thread works for, and its owner; the default tenant when none is set.
 */
@ApplicationScoped
public class TenantContext {

    public static final String DEFAULT_TENANT_ID = "_";

    private static final ThreadLocal<String[]> CURRENT = new ThreadLocal<>();

    public String tenantId() {
        String[] current = CURRENT.get();
        return current == null ? DEFAULT_TENANT_ID : current[0];
    }

    /**
     * The owner of the current tenant; null for the default tenant.
     */
    public String tenantOwner() {
        String[] current = CURRENT.get();
        return current == null ? null : current[1];
    }

    public void setContext(String tenantId, String tenantOwner) {
        CURRENT.set(new String[] { tenantId, tenantOwner });
    }

    public void clearContext() {
        CURRENT.remove();
    }
}
