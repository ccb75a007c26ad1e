/*
 * Common base of the duplicate-create errors; the exception mapper answers each one with 409.
 */
package io.torridex.registry.storage;

import io.torridex.registry.types.RegistryException;

public abstract class AlreadyExistsException extends RegistryException {

    protected AlreadyExistsException(String message) {
        super(message);
    }
}
