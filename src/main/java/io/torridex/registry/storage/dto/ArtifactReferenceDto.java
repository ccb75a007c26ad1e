package io.torridex.registry.storage.dto;

/**
 * A reference from a content to a version of another artifact, under the name the content uses.
 */
public class ArtifactReferenceDto {
    public String groupId;
    public String artifactId;
    public String version;
    public String name;

    public ArtifactReferenceDto() {
    }

    public ArtifactReferenceDto(String groupId, String artifactId, String version, String name) {
        this.groupId = groupId;
        this.artifactId = artifactId;
        this.version = version;
        this.name = name;
    }
}
