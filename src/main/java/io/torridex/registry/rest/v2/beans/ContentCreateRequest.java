package io.torridex.registry.rest.v2.beans;

import io.torridex.registry.storage.dto.ArtifactReferenceDto;

import java.util.List;

/**
 * The body of a create request of type application/create.extended+json: the content (or an
 * http(s) URL to fetch it from) and its references.
 */
public class ContentCreateRequest {
    public String content;
    public List<ArtifactReferenceDto> references;
}
