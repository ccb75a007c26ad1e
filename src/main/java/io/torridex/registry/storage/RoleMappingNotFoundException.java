/*
 * Raised when no role mapping exists for the principal id; answered with 404.
 */
package io.torridex.registry.storage;

public class RoleMappingNotFoundException extends NotFoundException {

    public RoleMappingNotFoundException(String principalId) {
        super("No role mapping for principal '" + principalId + "' was found.");
    }
}
