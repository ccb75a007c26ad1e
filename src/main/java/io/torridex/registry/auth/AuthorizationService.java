/*
 * Decides whether the current caller may make a Read, Write or Admin call, and turns a refusal
 * into an exception. checkAccess repeats the early returns of hasAccess and then defers to it.
 * hasAccess builds the caller's role set through roles(), then asks isAdminByOverride and
 * isTenantOwner; any one of these three checks can grant every level. Role names, the role source
 * and the override are fixed configuration, while the role-based switch is looked up through
 * configCache on each call. The identity, storage and tenant context are injected and read per
 * call, and the class keeps no state of its own.
 */
package io.torridex.registry.auth;

import io.quarkus.security.ForbiddenException;
import io.quarkus.security.UnauthorizedException;
import io.quarkus.security.identity.SecurityIdentity;
import io.torridex.registry.config.RegistryStorageConfigCache;
import io.torridex.registry.mt.TenantContext;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.RoleMappingNotFoundException;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.jwt.JsonWebToken;

import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.json.JsonString;

/**
 * Decides whether the caller may use an API level. With registry.auth.enabled every level needs an
 * authenticated caller; with registry.auth.role-based-authorization, read needs the readonly,
 * developer or admin role, write developer or admin, admin the admin role. Roles come from the
 * token or from the storage's role mappings; the admin override and the tenant owner also give
 * admin.
 */
@ApplicationScoped
public class AuthorizationService {

    static final String ROLE_BASED_AUTHORIZATION = "registry.auth.role-based-authorization";

    @ConfigProperty(name = "registry.auth.enabled", defaultValue = "false")
    boolean authEnabled;

    @ConfigProperty(name = ROLE_BASED_AUTHORIZATION, defaultValue = "false")
    boolean roleBasedAuthorization;

    /**
     * Only "application" reads roles from the storage's role mappings; any other value, including
     * the default, takes the identity's roles.
     */
    @ConfigProperty(name = "registry.auth.role-source", defaultValue = "token")
    String roleSource;

    @ConfigProperty(name = "registry.auth.roles.admin", defaultValue = "sr-admin")
    String adminRole;

    @ConfigProperty(name = "registry.auth.roles.developer", defaultValue = "sr-developer")
    String developerRole;

    @ConfigProperty(name = "registry.auth.roles.readonly", defaultValue = "sr-readonly")
    String readOnlyRole;

    @ConfigProperty(name = "registry.auth.admin-override.enabled", defaultValue = "false")
    boolean adminOverrideEnabled;

    /**
     * Only "token" lets the admin override apply; any other value turns it off.
     */
    @ConfigProperty(name = "registry.auth.admin-override.from", defaultValue = "token")
    String adminOverrideFrom;

    /**
     * "claim" compares a token claim; any other value tests adminOverrideRole on the identity.
     */
    @ConfigProperty(name = "registry.auth.admin-override.type", defaultValue = "role")
    String adminOverrideType;

    @ConfigProperty(name = "registry.auth.admin-override.role", defaultValue = "sr-admin")
    String adminOverrideRole;

    @ConfigProperty(name = "registry.auth.admin-override.claim", defaultValue = "org-admin")
    String adminOverrideClaim;

    @ConfigProperty(name = "registry.auth.admin-override.claim-value", defaultValue = "true")
    String adminOverrideClaimValue;

    /**
     * When true, the tenant's owner gets every level whatever its roles.
     */
    @ConfigProperty(name = "registry.auth.tenant-owner-is-admin.enabled", defaultValue = "true")
    boolean tenantOwnerIsAdmin;

    @Inject
    SecurityIdentity identity;

    @Inject
    RegistryStorageConfigCache configCache;

    @Inject
    RegistryStorage storage;

    @Inject
    TenantContext tenantContext;

    /**
     * Refuses the call: 401 (UnauthorizedException) for an anonymous caller, 403
     * (ForbiddenException) for a caller without the level.
     */
    public void checkAccess(AuthorizedLevel level) {
        // With authentication off every call passes, and the identity is never consulted.
        if (!authEnabled) {
            return;
        }
        if (identity.isAnonymous()) {
            throw new UnauthorizedException("Authentication is required");
        }
        // An authenticated caller without the level gets 403 rather than 401, so clients can tell
        // a missing login from missing rights.
        if (!hasAccess(level)) {
            throw new ForbiddenException("The caller " + identity.getPrincipal().getName() + " lacks " + level + " access");
        }
    }

    public boolean hasAccess(AuthorizedLevel level) {
        if (!authEnabled) {
            return true;
        }
        if (identity.isAnonymous()) {
            return false;
        }
        // The switch is asked of configCache, with the injected property passed along. Without
        // role-based authorization, any authenticated caller has every level, Admin included.
        if (!configCache.getBoolean(ROLE_BASED_AUTHORIZATION, roleBasedAuthorization)) {
            return true;
        }
        Set<String> roles = roles();
        // Admin by role, by override or by tenant ownership grants every level. Only non-admins
        // reach the switch below, where Admin falls to default and is refused. Example: a caller
        // holding only sr-readonly who asks for Write gets false, and checkAccess throws 403.
        if (roles.contains(adminRole) || isAdminByOverride() || isTenantOwner()) {
            return true;
        }
        switch (level) {
            case Read:
                // Developers may read as well as write; readonly callers may only read.
                return roles.contains(readOnlyRole) || roles.contains(developerRole);
            case Write:
                return roles.contains(developerRole);
            default:
                return false;
        }
    }

    /**
     * The caller's roles: the token's, or the one its role mapping gives (a mapping holds ADMIN,
     * DEVELOPER or READ_ONLY, or a configured role name).
     */
    Set<String> roles() {
        if (!"application".equals(roleSource)) {
            return identity.getRoles();
        }
        try {
            // The mapping is found by principal name, and its role is upper-cased before matching.
            // So "developer" becomes the configured developer role, sr-developer by default.
            String role = storage.getRoleMapping(identity.getPrincipal().getName()).role;
            switch (role.toUpperCase()) {
                case "ADMIN":
                    return Set.of(adminRole);
                case "DEVELOPER":
                    return Set.of(developerRole);
                case "READ_ONLY":
                    return Set.of(readOnlyRole);
                default:
                    // An unknown mapping role is kept as written, so a mapping that stores a
                    // configured name such as sr-readonly still matches.
                    return Set.of(role);
            }
        } catch (RoleMappingNotFoundException e) {
            // No mapping means no roles; then only the admin override or tenant ownership can
            // grant access.
            return Set.of();
        }
    }

    boolean isAdminByOverride() {
        if (!adminOverrideEnabled || !"token".equals(adminOverrideFrom)) {
            return false;
        }
        if ("claim".equals(adminOverrideType)) {
            // A principal that is not a JsonWebToken gives null here and so never matches.
            Object value = identity.getPrincipal() instanceof JsonWebToken
                    ? ((JsonWebToken) identity.getPrincipal()).getClaim(adminOverrideClaim) : null;
            // A JSON string claim is unwrapped to its text; any other value is compared through
            // String.valueOf below.
            value = value instanceof JsonString ? ((JsonString) value).getString() : value;
            return value != null && adminOverrideClaimValue.equals(String.valueOf(value));
        }
        // Every override type other than "claim" is a role check.
        return identity.hasRole(adminOverrideRole);
    }

    boolean isTenantOwner() {
        String owner = tenantContext.tenantOwner();
        // False when the flag is off or the tenant has no owner; otherwise the names must match
        // exactly.
        return tenantOwnerIsAdmin && owner != null && owner.equals(identity.getPrincipal().getName());
    }
}
