package io.torridex.registry.types;

/**
 * The roles a role mapping gives its principal.
 */
public enum RoleType {
    READ_ONLY, DEVELOPER, ADMIN
}
