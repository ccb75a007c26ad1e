/*
 * Tests a posted schema against one version of a subject by handing subject, version, body and the
 * verbose flag to the facade.
 */
package io.torridex.registry.ccompat.rest;

import io.torridex.registry.ccompat.dto.CompatibilityCheckResponse;
import io.torridex.registry.ccompat.dto.SchemaContent;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;

/**
 * {@code /compatibility}: tests a schema against a version of a subject.
 */
public abstract class CompatibilityResource extends CcompatResource {

    @POST
    @Path("/subjects/{subject}/versions/{version}")
    public CompatibilityCheckResponse testCompatibilityByVersion(@PathParam("subject") String subject, @PathParam("version") String version,
            @QueryParam("verbose") boolean verbose, SchemaContent request) {
        // The version stays a raw path string, and the facade resolves it.
        return facade.testCompatibilityByVersion(subject, version, request, verbose);
    }
}
