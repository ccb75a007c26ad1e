/*
 * Raised when no artifact has the given id in the group; the message names both, and the answer is
 * 404.
 */
package io.torridex.registry.storage;

public class ArtifactNotFoundException extends NotFoundException {

    public ArtifactNotFoundException(String groupId, String artifactId) {
        super("No artifact with ID '" + artifactId + "' in group '" + groupId + "' was found.");
    }
}
