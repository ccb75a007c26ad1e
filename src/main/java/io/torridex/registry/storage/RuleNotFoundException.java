/*
 * Raised when the rule type is not set where it was looked up; answered with 404.
 */
package io.torridex.registry.storage;

import io.torridex.registry.types.RuleType;

public class RuleNotFoundException extends NotFoundException {

    public RuleNotFoundException(RuleType rule) {
        super("No rule named '" + rule + "' was found.");
    }
}
