/*
 * A rule's type and configuration string, set through the public fields or the two-argument
 * constructor.
 */
package io.torridex.registry.rest.v2.beans;

import io.torridex.registry.types.RuleType;

public class Rule {
    public RuleType type;
    public String config;

    public Rule() {
    }

    public Rule(RuleType type, String config) {
        this.type = type;
        this.config = config;
    }
}
