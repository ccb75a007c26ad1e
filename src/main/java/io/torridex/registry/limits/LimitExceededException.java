package io.torridex.registry.limits;

import io.torridex.registry.types.RegistryException;

/**
 * A configured limit refuses the request: 409 for a resource limit, 429 for the request rate.
 */
public class LimitExceededException extends RegistryException {

    private final int status;

    public LimitExceededException(String message, int status) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
