/*
 * Export record of stored content: its id, two hashes, the raw bytes and its references. Jackson
 * writes the byte array as base64 text.
 */
package io.torridex.registry.utils.impexp;

import io.torridex.registry.storage.dto.ArtifactReferenceDto;

import java.util.List;

public class ContentEntity extends Entity {
    public long contentId;
    public String contentHash;
    public String canonicalHash;
    public byte[] contentBytes;
    public List<ArtifactReferenceDto> references;

    @Override
    public EntityType getEntityType() {
        return EntityType.Content;
    }
}
