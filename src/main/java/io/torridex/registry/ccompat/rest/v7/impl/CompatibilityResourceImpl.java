/*
 * Serves the v7 compatibility endpoints: the inherited test against one version, plus a test
 * against a subject as a whole. Both go through the same facade, which is injected by the shared
 * base.
 */
package io.torridex.registry.ccompat.rest.v7.impl;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.ccompat.dto.CompatibilityCheckResponse;
import io.torridex.registry.ccompat.dto.SchemaContent;
import io.torridex.registry.ccompat.rest.CcompatResource;
import io.torridex.registry.ccompat.rest.CompatibilityResource;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;

import javax.enterprise.context.ApplicationScoped;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

/**
 * The class-level Authorized gives both endpoints the Read level, since neither carries an
 * annotation of its own.
 */
@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/ccompat/v7/compatibility")
@Produces(CcompatResource.MEDIA_TYPES)
public class CompatibilityResourceImpl extends CompatibilityResource {

    /**
     * Tests a schema against the subject's versions as its compatibility level says.
     */
    @POST
    @Path("/subjects/{subject}/versions")
    public CompatibilityCheckResponse testCompatibilityBySubjectName(@PathParam("subject") String subject, @QueryParam("verbose") boolean verbose,
            SchemaContent request) {
        // Same facade route as the by-version test but with no version, passing verbose so that
        // messages come back only on request.
        return facade.testCompatibilityBySubjectName(subject, request, verbose);
    }
}
