/*
 * Raised when a rule type is already set on the artifact or globally; answered with 409.
 */
package io.torridex.registry.storage;

import io.torridex.registry.types.RuleType;

public class RuleAlreadyExistsException extends AlreadyExistsException {

    public RuleAlreadyExistsException(RuleType rule) {
        super("A rule named '" + rule + "' already exists.");
    }
}
