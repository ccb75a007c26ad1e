/*
 * Three artifact states; Handle stores enums like these by their constant name.
 */
package io.torridex.registry.types;

public enum ArtifactState {
    ENABLED, DISABLED, DEPRECATED
}
