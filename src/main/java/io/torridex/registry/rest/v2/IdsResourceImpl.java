/*
 * Serves stored content by one of three keys: a global id, a content id or a content hash. Each
 * GET handler passes its path value to the injected storage and gives what comes back to
 * RestUtils.contentResponse, which builds the response. The class keeps no state of its own beyond
 * the storage reference.
 */
package io.torridex.registry.rest.v2;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;
import io.torridex.registry.rest.RestUtils;
import io.torridex.registry.storage.RegistryStorage;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Content by global id, content id or content hash (API v2).
 */
@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/registry/v2/ids")
@Produces(MediaType.WILDCARD)
public class IdsResourceImpl {

    @Inject
    RegistryStorage storage;

    @GET
    @Path("/globalIds/{globalId}")
    public Response getContentByGlobalId(@PathParam("globalId") long globalId) {
        // Unlike the other two handlers, this one looks up an artifact version by global id rather
        // than content directly.
        return RestUtils.contentResponse(storage.getArtifactVersion(globalId));
    }

    @GET
    @Path("/contentIds/{contentId}")
    public Response getContentById(@PathParam("contentId") long contentId) {
        return RestUtils.contentResponse(storage.getContentById(contentId));
    }

    @GET
    @Path("/contentHashes/{contentHash}")
    public Response getContentByHash(@PathParam("contentHash") String contentHash) {
        return RestUtils.contentResponse(storage.getContentByHash(contentHash));
    }
}
