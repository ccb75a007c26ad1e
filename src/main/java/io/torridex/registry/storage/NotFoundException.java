/*
 * Base of all not-found errors; the exception mapper answers every subclass with 404.
 */
package io.torridex.registry.storage;

import io.torridex.registry.types.RegistryException;

public abstract class NotFoundException extends RegistryException {

    protected NotFoundException(String message) {
        super(message);
    }
}
