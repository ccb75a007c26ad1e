/*
 * Raised when a version name is already taken within its artifact, on create or on import;
 * answered with 409.
 */
package io.torridex.registry.storage;

public class VersionAlreadyExistsException extends AlreadyExistsException {

    public VersionAlreadyExistsException(String groupId, String artifactId, String version) {
        super("Version '" + version + "' of artifact '" + artifactId + "' in group '" + groupId + "' already exists.");
    }
}
