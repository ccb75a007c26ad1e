/*
 * Reports the registry's identity from four configuration properties and its resource limits from
 * the limits service, through two GET endpoints. The info map is rebuilt on each call, while the
 * limits map is returned as the limits service gives it.
 */
package io.torridex.registry.rest.v2;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.limits.RegistryLimitsService;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * What this registry is, and its limits (API v2).
 */
@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/registry/v2/system")
@Produces(MediaType.APPLICATION_JSON)
public class SystemResourceImpl {

    @ConfigProperty(name = "app.name")
    String name;

    @ConfigProperty(name = "app.description")
    String description;

    @ConfigProperty(name = "app.version")
    String version;

    @ConfigProperty(name = "app.date")
    String date;

    @Inject
    RegistryLimitsService limits;

    @GET
    @Path("/info")
    public Map<String, String> getSystemInfo() {
        // LinkedHashMap keeps insertion order, so the JSON lists name, description, version and
        // builtOn in that order. builtOn carries the app.date property.
        Map<String, String> info = new LinkedHashMap<>();
        info.put("name", name);
        info.put("description", description);
        info.put("version", version);
        info.put("builtOn", date);
        return info;
    }

    @GET
    @Path("/limits")
    public Map<String, Long> getResourceLimits() {
        // Returned unchanged, so the keys and values are whatever RegistryLimitsService reports.
        return limits.getLimits();
    }
}
