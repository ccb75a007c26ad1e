/*
 * One page of artifact search hits, plus the count of all matches.
 */
package io.torridex.registry.storage.dto;

import java.util.List;

public class ArtifactSearchResultsDto {
    public List<ArtifactMetaDataDto> artifacts;
    public long count;
}
