/*
 * Serves the ccompat v7 schemas endpoints inherited from SchemasResource and adds one lookup that
 * lists the subject and version pairs using a given schema id.
 */
package io.torridex.registry.ccompat.rest.v7.impl;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.ccompat.dto.SubjectVersion;
import io.torridex.registry.ccompat.rest.CcompatResource;
import io.torridex.registry.ccompat.rest.SchemasResource;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/ccompat/v7/schemas")
@Produces(CcompatResource.MEDIA_TYPES)
public class SchemasResourceImpl extends SchemasResource {

    /**
     * The id is bound as an int, so JAX-RS cannot convert a non-numeric id and the request never
     * reaches this method.
     */
    @GET
    @Path("/ids/{id}/versions")
    public List<SubjectVersion> getSubjectVersions(@PathParam("id") int id) {
        // The id goes to the facade unchanged; the facade decides what a missing id produces.
        return facade.getSubjectVersions(id);
    }
}
