/*
 * Serves a download id recorded by the admin export. The id is consumed through storage, and then
 * the full export is streamed as a zip attachment using the same code as the direct export.
 */
package io.torridex.registry.rest.v2;

import com.fasterxml.jackson.databind.ObjectMapper;
import io.torridex.registry.auth.Authorized;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;
import io.torridex.registry.storage.RegistryStorage;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

/**
 * One-time downloads (API v2): the export a browser asked for, fetched once before it expires.
 */
@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/registry/v2/downloads")
public class DownloadsResourceImpl {

    @Inject
    RegistryStorage storage;

    @Inject
    ObjectMapper mapper;

    @GET
    @Path("/{downloadId}")
    @Produces(AdminResourceImpl.ZIP)
    public Response download(@PathParam("downloadId") String downloadId) {
        // Consumed before the stream is built, so anything consumeDownload throws ends the request
        // before any zip is written.
        storage.consumeDownload(downloadId);
        return Response.ok(AdminResourceImpl.exportStream(storage, mapper), AdminResourceImpl.ZIP)
                .header("Content-Disposition", "attachment; filename=registry-export.zip").build();
    }
}
