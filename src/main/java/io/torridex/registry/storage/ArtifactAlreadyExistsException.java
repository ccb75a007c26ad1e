/*
 * Raised when an artifact id is already used in its group; the message names both ids, and the
 * answer is 409.
 */
package io.torridex.registry.storage;

public class ArtifactAlreadyExistsException extends AlreadyExistsException {

    public ArtifactAlreadyExistsException(String groupId, String artifactId) {
        super("An artifact with ID '" + artifactId + "' in group '" + groupId + "' already exists.");
    }
}
