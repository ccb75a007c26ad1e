package io.torridex.registry.utils.impexp;

import java.util.Date;

public class GroupEntity extends Entity {
    public String groupId;
    public String description;
    public String artifactsType;
    public String createdBy;
    public Date createdOn;

    @Override
    public EntityType getEntityType() {
        return EntityType.Group;
    }
}
