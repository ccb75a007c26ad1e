/*
 * Export record of one artifact version and its metadata, with its globalId and a contentId
 * alongside. Jackson reads the public fields as JSON properties; getEntityType is ignored for
 * JSON, so the kind travels only in the zip entry name.
 */
package io.torridex.registry.utils.impexp;

import io.torridex.registry.types.ArtifactState;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ArtifactVersionEntity extends Entity {
    public long globalId;
    public String groupId;
    public String artifactId;
    public String version;
    public int versionOrder;
    public String artifactType;
    public ArtifactState state;
    public String name;
    public String description;
    public List<String> labels;
    public Map<String, String> properties;
    public String createdBy;
    public Date createdOn;
    public String modifiedBy;
    public Date modifiedOn;
    public long contentId;

    @Override
    public EntityType getEntityType() {
        return EntityType.ArtifactVersion;
    }
}
