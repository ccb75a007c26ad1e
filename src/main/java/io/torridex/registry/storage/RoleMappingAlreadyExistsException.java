/*
 * Raised when a role mapping already exists for the principal id; answered with 409.
 */
package io.torridex.registry.storage;

public class RoleMappingAlreadyExistsException extends AlreadyExistsException {

    public RoleMappingAlreadyExistsException(String principalId) {
        super("A role mapping for principal '" + principalId + "' already exists.");
    }
}
