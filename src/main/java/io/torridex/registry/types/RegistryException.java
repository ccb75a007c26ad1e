package io.torridex.registry.types;

/**
 * Base of the registry's own errors; RegistryExceptionMapperService gives each kind its status.
 */
public class RegistryException extends RuntimeException {

    public RegistryException(String message) {
        super(message);
    }

    public RegistryException(String message, Throwable cause) {
        super(message, cause);
    }
}
