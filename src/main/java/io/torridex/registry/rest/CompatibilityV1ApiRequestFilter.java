/*
 * Rewrites the Content-Type and X-Registry-ArtifactType headers of v1 requests before resource
 * matching, so matching and the resources see the rewritten headers.
 */
package io.torridex.registry.rest;

import java.util.Map;
import java.util.TreeMap;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.PreMatching;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.ext.Provider;

/**
 * For API v1 requests, moves an {@code artifactType} parameter of the Content-Type (for instance
 * {@code application/json; artifactType=AVRO}) into the {@code X-Registry-ArtifactType} header.
 */
@Provider
@PreMatching
public class CompatibilityV1ApiRequestFilter implements ContainerRequestFilter {

    static final String ARTIFACT_TYPE_PARAM = "artifactType";

    @Override
    public void filter(ContainerRequestContext request) {
        MediaType mediaType = request.getMediaType();
        // A request without a Content-Type, without the parameter, or outside /apis/registry/v1/
        // passes unchanged.
        if (mediaType == null || !mediaType.getParameters().containsKey(ARTIFACT_TYPE_PARAM)
                || !request.getUriInfo().getPath().startsWith("/apis/registry/v1/")) {
            return;
        }
        // The case-insensitive copy lets remove find the parameter whatever case its name was sent
        // in.
        Map<String, String> parameters = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        parameters.putAll(mediaType.getParameters());
        request.getHeaders().putSingle("X-Registry-ArtifactType", parameters.remove(ARTIFACT_TYPE_PARAM));
        // The Content-Type is rebuilt from the type, the subtype and the remaining parameters:
        // application/json; artifactType=AVRO becomes the header AVRO and application/json.
        request.getHeaders().putSingle(HttpHeaders.CONTENT_TYPE, new MediaType(mediaType.getType(), mediaType.getSubtype(), parameters).toString());
    }
}
