/*
 * The accepted COMPATIBILITY rule configurations, matched by constant name.
 */
package io.torridex.registry.rules.compatibility;

public enum CompatibilityLevel {
    NONE, BACKWARD, BACKWARD_TRANSITIVE, FORWARD, FORWARD_TRANSITIVE, FULL, FULL_TRANSITIVE
}
