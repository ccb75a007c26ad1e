/*
 * Looks up a version by its global id alone, with no group or artifact id. It returns either the
 * raw content, typed by RestUtils.contentResponse, or the version metadata as JSON.
 */
package io.torridex.registry.rest.v1;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;
import io.torridex.registry.rest.RestUtils;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactMetaDataDto;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * A version's content and metadata by its global id (API v1).
 */
@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/registry/v1/ids")
public class IdsResourceImpl {

    @Inject
    RegistryStorage storage;

    @GET
    @Path("/{globalId}")
    @Produces(MediaType.WILDCARD)
    public Response getArtifactByGlobalId(@PathParam("globalId") long globalId) {
        // The id is parsed from the path as a long, and the content is answered as stored:
        // application/x-protobuf for protobuf artifacts and application/json otherwise.
        return RestUtils.contentResponse(storage.getArtifactVersion(globalId));
    }

    @GET
    @Path("/{globalId}/meta")
    @Produces(MediaType.APPLICATION_JSON)
    public ArtifactMetaDataDto getArtifactMetaDataByGlobalId(@PathParam("globalId") long globalId) {
        return storage.getArtifactVersionMetaData(globalId);
    }
}
