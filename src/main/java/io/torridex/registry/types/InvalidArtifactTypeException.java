/*
 * Thrown when a type name has no provider, or when no provider accepts the content.
 */
package io.torridex.registry.types;

public class InvalidArtifactTypeException extends RegistryException {

    public InvalidArtifactTypeException(String message) {
        super(message);
    }
}
