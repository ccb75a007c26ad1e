/*
 * The rule kinds, two constants: VALIDITY and COMPATIBILITY.
 */
package io.torridex.registry.types;

public enum RuleType {
    VALIDITY, COMPATIBILITY
}
