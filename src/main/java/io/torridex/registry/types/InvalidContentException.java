/*
 * Thrown when content cannot be parsed as its artifact type; the two-argument form keeps the
 * parser's error as the cause.
 */
package io.torridex.registry.types;

public class InvalidContentException extends RegistryException {

    public InvalidContentException(String message) {
        super(message);
    }

    public InvalidContentException(String message, Throwable cause) {
        super(message, cause);
    }
}
