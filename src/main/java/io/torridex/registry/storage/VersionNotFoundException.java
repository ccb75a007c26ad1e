/*
 * Not-found error for a version, looked up either by group, artifact and version name or by global
 * id. The exception mapper answers both forms with 404.
 */
package io.torridex.registry.storage;

public class VersionNotFoundException extends NotFoundException {

    public VersionNotFoundException(String groupId, String artifactId, String version) {
        super("No version '" + version + "' found for artifact with ID '" + artifactId + "' in group '" + groupId + "'.");
    }

    public VersionNotFoundException(long globalId) {
        super("No version with global ID " + globalId + " was found.");
    }
}
