/*
 * Serves the inherited by-version compatibility test at /apis/ccompat/v6/compatibility. The
 * class-level Authorized, with its Read default, covers it, and answers use the shared media
 * types.
 */
package io.torridex.registry.ccompat.rest.v6.impl;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.ccompat.rest.CcompatResource;
import io.torridex.registry.ccompat.rest.CompatibilityResource;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;

import javax.enterprise.context.ApplicationScoped;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/ccompat/v6/compatibility")
@Produces(CcompatResource.MEDIA_TYPES)
public class CompatibilityResourceImpl extends CompatibilityResource {
}
