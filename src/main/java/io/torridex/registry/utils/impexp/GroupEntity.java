/*
 * Exported group with its description, its artifactsType value, and who created and last modified
 * it, and when.
 */
package io.torridex.registry.utils.impexp;

import java.util.Date;

public class GroupEntity extends Entity {
    public String groupId;
    public String description;
    public String artifactsType;
    public String createdBy;
    public Date createdOn;
    public String modifiedBy;
    public Date modifiedOn;

    @Override
    public EntityType getEntityType() {
        return EntityType.Group;
    }
}
