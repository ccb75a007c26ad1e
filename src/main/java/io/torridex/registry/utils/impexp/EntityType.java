/*
 * Maps each kind of exported entity to its class; EntityReader chooses the class by the constant
 * name found in the zip entry path.
 */
package io.torridex.registry.utils.impexp;

public enum EntityType {
    Content(ContentEntity.class), Group(GroupEntity.class), ArtifactVersion(ArtifactVersionEntity.class),
    ArtifactRule(ArtifactRuleEntity.class), GlobalRule(GlobalRuleEntity.class);

    public final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }
}
