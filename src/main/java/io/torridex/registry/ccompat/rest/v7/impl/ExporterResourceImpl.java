package io.torridex.registry.ccompat.rest.v7.impl;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.auth.AuthorizedLevel;
import io.torridex.registry.ccompat.rest.CcompatException;
import io.torridex.registry.ccompat.rest.CcompatResource;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;

import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

/**
 * {@code /exporters}: there are none, and none can be created (answered without an exception, so
 * that it does not count as a server error).
 */
@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/ccompat/v7/exporters")
@Produces(CcompatResource.MEDIA_TYPES)
public class ExporterResourceImpl {

    @GET
    public List<String> listExporters() {
        return List.of();
    }

    @POST
    @Authorized(level = AuthorizedLevel.Admin)
    public Response createExporter(Map<String, Object> request) {
        return CcompatException.response(CcompatException.UNSUPPORTED, "Exporters are not supported");
    }
}
