package io.torridex.registry.mt;

import io.torridex.registry.types.RegistryException;

/**
 * The tenant is not ready, or the caller belongs to another organization (403).
 */
public class TenantForbiddenException extends RegistryException {

    public TenantForbiddenException(String message) {
        super(message);
    }
}
