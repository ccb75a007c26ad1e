/*
 * The accepted VALIDITY rule configurations, where only NONE skips validation.
 */
package io.torridex.registry.rules.validity;

public enum ValidityLevel {
    NONE, SYNTAX_ONLY, FULL
}
