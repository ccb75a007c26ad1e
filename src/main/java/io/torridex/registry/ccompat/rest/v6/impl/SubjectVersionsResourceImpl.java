/*
 * Serves version endpoints under /apis/ccompat/v6/subjects/{subject}/versions. The inherited
 * methods read the subject from this path template, and register and delete keep their own Write
 * level.
 */
package io.torridex.registry.ccompat.rest.v6.impl;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.ccompat.rest.CcompatResource;
import io.torridex.registry.ccompat.rest.SubjectVersionsResource;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;

import javax.enterprise.context.ApplicationScoped;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/ccompat/v6/subjects/{subject}/versions")
@Produces(CcompatResource.MEDIA_TYPES)
public class SubjectVersionsResourceImpl extends SubjectVersionsResource {
}
