/*
 * Answers a fixed, one-entry context list at /apis/ccompat/v7/contexts under the class-level Read
 * default.
 */
package io.torridex.registry.ccompat.rest.v7.impl;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.ccompat.rest.CcompatResource;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

/**
 * {@code /contexts}: only the default context.
 */
@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/ccompat/v7/contexts")
@Produces(CcompatResource.MEDIA_TYPES)
public class ContextResourceImpl {

    @GET
    public List<String> listContexts() {
        // The single entry is the default context's name, returned as a constant; no storage is
        // consulted.
        return List.of(":.:");
    }
}
