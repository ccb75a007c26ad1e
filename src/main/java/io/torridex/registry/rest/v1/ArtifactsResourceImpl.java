/*
 * Serves the v1 artifact endpoints and pins every call to the default group. Reads, deletes and
 * rule changes go straight to RegistryStorage. New artifacts and versions are handed to the plain,
 * non-endpoint methods of the v2 GroupsResourceImpl, so reference resolution and rule checks
 * happen in one place. Request bodies are read and checked through RestUtils. Stored content is
 * answered by RestUtils.contentResponse, which picks the media type from the artifact type. Every
 * write endpoint sets the Write authorization level over the class-level check.
 */
package io.torridex.registry.rest.v1;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.auth.AuthorizedLevel;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;
import io.torridex.registry.rest.RestUtils;
import io.torridex.registry.rest.v2.GroupsResourceImpl;
import io.torridex.registry.rest.v2.beans.Rule;
import io.torridex.registry.rules.RulesService;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactMetaDataDto;
import io.torridex.registry.storage.dto.OrderBy;
import io.torridex.registry.storage.dto.OrderDirection;
import io.torridex.registry.storage.dto.RuleConfigurationDto;
import io.torridex.registry.storage.dto.SearchFilter;
import io.torridex.registry.types.RuleType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Artifacts, their versions and artifact rules of the default group (API v1). Creation goes
 * through the v2 resource, so the same limits and rules apply.
 */
@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/registry/v1/artifacts")
@Produces(MediaType.APPLICATION_JSON)
public class ArtifactsResourceImpl {

    /** The only group the v1 API sees. */
    public static final String DEFAULT_GROUP = "default";

    @Inject
    RegistryStorage storage;

    /**
     * Used only for its plain createArtifact and createArtifactVersion methods, which take content
     * already read, resolve references and apply rules before storing.
     */
    @Inject
    GroupsResourceImpl groups;

    @Inject
    RulesService rulesService;

    @GET
    public List<String> listArtifacts() {
        // Returns only the ids, in ascending name order; an empty default group gives an empty
        // list.
        List<String> ids = new ArrayList<>();
        // Offset 0 and a limit of Integer.MAX_VALUE fetch the whole group in one page, so this v1
        // list has no paging parameters.
        for (ArtifactMetaDataDto artifact : storage.searchArtifacts(Set.of(new SearchFilter(SearchFilter.Type.group, DEFAULT_GROUP)),
                OrderBy.name, OrderDirection.asc, 0, Integer.MAX_VALUE).artifacts) {
            ids.add(artifact.id);
        }
        return ids;
    }

    @POST
    @Consumes(MediaType.WILDCARD)
    @Authorized(level = AuthorizedLevel.Write)
    public ArtifactMetaDataDto createArtifact(@HeaderParam("X-Registry-ArtifactId") String artifactId,
            @HeaderParam("X-Registry-ArtifactType") String artifactType, InputStream data) {
        // The version and the references are null because v1 has neither. Inside
        // groups.createArtifact a missing or blank id becomes a random UUID and a missing type is
        // detected from the content; an empty body fails earlier, in readContent.
        return groups.createArtifact(DEFAULT_GROUP, artifactId, artifactType, null, RestUtils.readContent(data), null);
    }

    @GET
    @Path("/{artifactId}")
    @Produces(MediaType.WILDCARD)
    public Response getLatestArtifact(@PathParam("artifactId") String artifactId) {
        // Protobuf artifacts are answered as application/x-protobuf and every other type as
        // application/json.
        return RestUtils.contentResponse(storage.getArtifact(DEFAULT_GROUP, artifactId));
    }

    /** Adds a new version, as POST .../versions does. */
    @PUT
    @Path("/{artifactId}")
    @Consumes(MediaType.WILDCARD)
    @Authorized(level = AuthorizedLevel.Write)
    public ArtifactMetaDataDto updateArtifact(@PathParam("artifactId") String artifactId, InputStream data) {
        // Does exactly what createArtifactVersion below does: both pass a null version and null
        // references.
        return groups.createArtifactVersion(DEFAULT_GROUP, artifactId, null, RestUtils.readContent(data), null);
    }

    @DELETE
    @Path("/{artifactId}")
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteArtifact(@PathParam("artifactId") String artifactId) {
        storage.deleteArtifact(DEFAULT_GROUP, artifactId);
    }

    @GET
    @Path("/{artifactId}/meta")
    public ArtifactMetaDataDto getArtifactMetaData(@PathParam("artifactId") String artifactId) {
        return storage.getArtifactMetaData(DEFAULT_GROUP, artifactId);
    }

    @GET
    @Path("/{artifactId}/versions")
    public List<String> listArtifactVersions(@PathParam("artifactId") String artifactId) {
        // A plain list of version strings, not the paged result the v2 endpoint returns.
        return storage.getArtifactVersions(DEFAULT_GROUP, artifactId);
    }

    @POST
    @Path("/{artifactId}/versions")
    @Consumes(MediaType.WILDCARD)
    @Authorized(level = AuthorizedLevel.Write)
    public ArtifactMetaDataDto createArtifactVersion(@PathParam("artifactId") String artifactId, InputStream data) {
        return groups.createArtifactVersion(DEFAULT_GROUP, artifactId, null, RestUtils.readContent(data), null);
    }

    @GET
    @Path("/{artifactId}/versions/{version}")
    @Produces(MediaType.WILDCARD)
    public Response getArtifactVersion(@PathParam("artifactId") String artifactId, @PathParam("version") String version) {
        return RestUtils.contentResponse(storage.getArtifactVersion(DEFAULT_GROUP, artifactId, version));
    }

    @GET
    @Path("/{artifactId}/rules")
    public List<RuleType> listArtifactRules(@PathParam("artifactId") String artifactId) {
        return storage.getArtifactRules(DEFAULT_GROUP, artifactId);
    }

    @POST
    @Path("/{artifactId}/rules")
    @Consumes(MediaType.APPLICATION_JSON)
    @Authorized(level = AuthorizedLevel.Write)
    public void createArtifactRule(@PathParam("artifactId") String artifactId, Rule rule) {
        // RestUtils.body turns a missing body into a 400 before rule.type is read; validation runs
        // before the write, so a configuration it throws on never reaches storage.
        rulesService.validateConfiguration(RestUtils.body(rule).type, rule.config);
        storage.createArtifactRule(DEFAULT_GROUP, artifactId, rule.type, new RuleConfigurationDto(rule.config));
    }

    @DELETE
    @Path("/{artifactId}/rules")
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteArtifactRules(@PathParam("artifactId") String artifactId) {
        // Removes all of the artifact's rules in one call; DELETE on /{rule} removes a single one.
        storage.deleteArtifactRules(DEFAULT_GROUP, artifactId);
    }

    @GET
    @Path("/{artifactId}/rules/{rule}")
    public Rule getArtifactRuleConfig(@PathParam("artifactId") String artifactId, @PathParam("rule") RuleType rule) {
        // The rule type comes from the path and only the configuration from storage.
        return new Rule(rule, storage.getArtifactRule(DEFAULT_GROUP, artifactId, rule).configuration);
    }

    @PUT
    @Path("/{artifactId}/rules/{rule}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Authorized(level = AuthorizedLevel.Write)
    public Rule updateArtifactRuleConfig(@PathParam("artifactId") String artifactId, @PathParam("rule") RuleType rule, Rule config) {
        // Validated before the update, and the response repeats the configuration that was sent
        // rather than reading storage again.
        rulesService.validateConfiguration(rule, RestUtils.body(config).config);
        storage.updateArtifactRule(DEFAULT_GROUP, artifactId, rule, new RuleConfigurationDto(config.config));
        return new Rule(rule, config.config);
    }

    @DELETE
    @Path("/{artifactId}/rules/{rule}")
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteArtifactRule(@PathParam("artifactId") String artifactId, @PathParam("rule") RuleType rule) {
        storage.deleteArtifactRule(DEFAULT_GROUP, artifactId, rule);
    }
}
