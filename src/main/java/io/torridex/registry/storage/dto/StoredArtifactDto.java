package io.torridex.registry.storage.dto;

import io.torridex.registry.content.ContentHandle;

import java.util.List;

/**
 * A stored content with its references; globalId and version are set when it is read as a version.
 */
public class StoredArtifactDto {
    public Long globalId;
    public String version;
    public Long contentId;
    public String type;
    public ContentHandle content;
    public List<ArtifactReferenceDto> references;
}
