/*
 * One page of version metadata, plus the artifact's total version count.
 */
package io.torridex.registry.storage.dto;

import java.util.List;

public class VersionSearchResultsDto {
    public List<ArtifactMetaDataDto> versions;
    public long count;
}
