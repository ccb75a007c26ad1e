/*
 * Exported registry-wide rule: its rule type and configuration, with no group or artifact.
 */
package io.torridex.registry.utils.impexp;

import io.torridex.registry.types.RuleType;

public class GlobalRuleEntity extends Entity {
    public RuleType type;
    public String configuration;

    @Override
    public EntityType getEntityType() {
        return EntityType.GlobalRule;
    }
}
