package io.torridex.registry.storage.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import io.torridex.registry.types.ArtifactState;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Metadata of an artifact (its latest version) or of one of its versions, as the v2 API shows it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ArtifactMetaDataDto {
    public String groupId;
    public String id;
    public String version;
    public Long globalId;
    public Long contentId;
    public String name;
    public String description;
    public List<String> labels;
    public Map<String, String> properties;
    public String type;
    public ArtifactState state;
    public String createdBy;
    public Date createdOn;
    public String modifiedBy;
    public Date modifiedOn;
    public List<ArtifactReferenceDto> references;
}
