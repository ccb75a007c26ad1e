package io.torridex.registry.mt;

import io.torridex.registry.types.RegistryException;

/**
 * The tenant manager refused to answer the registry about a tenant (401 there, 403 here).
 */
public class TenantNotAuthorizedException extends RegistryException {

    public TenantNotAuthorizedException(String message) {
        super(message);
    }
}
