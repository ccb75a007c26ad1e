/*
 * Wraps a storage failure together with its cause, such as an unreadable schema file or an unknown
 * upgrader.
 */
package io.torridex.registry.storage;

import io.torridex.registry.types.RegistryException;

public class RegistryStorageException extends RegistryException {

    public RegistryStorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
