/*
 * Describes the current caller from the injected security identity and the authorization service.
 * It gives a name when the caller is not anonymous, and one boolean flag per access level.
 */
package io.torridex.registry.rest.v2;

import io.quarkus.security.identity.SecurityIdentity;
import io.torridex.registry.auth.AuthorizationService;
import io.torridex.registry.auth.Authorized;
import io.torridex.registry.auth.AuthorizedLevel;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * The caller (API v2).
 */
@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/registry/v2/users")
@Produces(MediaType.APPLICATION_JSON)
public class UsersResourceImpl {

    @Inject
    SecurityIdentity securityIdentity;

    @Inject
    AuthorizationService authorization;

    @GET
    @Path("/me")
    public Map<String, Object> getCurrentUserInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        // An anonymous caller gets null for both username and displayName. Any other caller gets
        // the principal name in both.
        boolean anonymous = securityIdentity.isAnonymous();
        info.put("username", anonymous ? null : securityIdentity.getPrincipal().getName());
        info.put("displayName", anonymous ? null : securityIdentity.getPrincipal().getName());
        // Each flag is a separate hasAccess call: admin is Admin, developer is Write and viewer is
        // Read. Whatever combination the service answers comes through unchanged.
        info.put("admin", authorization.hasAccess(AuthorizedLevel.Admin));
        info.put("developer", authorization.hasAccess(AuthorizedLevel.Write));
        info.put("viewer", authorization.hasAccess(AuthorizedLevel.Read));
        return info;
    }
}
