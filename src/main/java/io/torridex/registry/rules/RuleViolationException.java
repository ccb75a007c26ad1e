/*
 * Signals that content broke a rule. It keeps the rule type and the set of causes, and it appends
 * the causes to the message.
 */
package io.torridex.registry.rules;

import io.torridex.registry.types.RegistryException;
import io.torridex.registry.types.RuleType;

import java.util.Set;

public class RuleViolationException extends RegistryException {

    private final RuleType ruleType;
    private final Set<String> causes;

    public RuleViolationException(String message, RuleType ruleType, Set<String> causes) {
        // With causes {a, b} the message becomes "msg: a; b", and an empty set leaves it
        // unchanged. causes must not be null.
        super(message + (causes.isEmpty() ? "" : ": " + String.join("; ", causes)));
        this.ruleType = ruleType;
        this.causes = causes;
    }

    public RuleType getRuleType() {
        return ruleType;
    }

    public Set<String> getCauses() {
        return causes;
    }
}
