/*
 * Exported rule of a single artifact, keyed by group and artifact id and filed under the
 * ArtifactRule entry type.
 */
package io.torridex.registry.utils.impexp;

import io.torridex.registry.types.RuleType;

public class ArtifactRuleEntity extends Entity {
    public String groupId;
    public String artifactId;
    public RuleType type;
    public String configuration;

    @Override
    public EntityType getEntityType() {
        return EntityType.ArtifactRule;
    }
}
