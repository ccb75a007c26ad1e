package io.torridex.registry.mt;

import io.torridex.registry.types.RegistryException;

/**
 * No tenant with that id is known (404).
 */
public class TenantNotFoundException extends RegistryException {

    public TenantNotFoundException(String message) {
        super(message);
    }
}
