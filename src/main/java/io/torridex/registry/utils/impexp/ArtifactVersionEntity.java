package io.torridex.registry.utils.impexp;

import io.torridex.registry.types.ArtifactState;

import java.util.Date;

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
    public String createdBy;
    public Date createdOn;
    public long contentId;

    @Override
    public EntityType getEntityType() {
        return EntityType.ArtifactVersion;
    }
}
