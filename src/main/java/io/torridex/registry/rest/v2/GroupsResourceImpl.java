/*
 * Serves the v2 group and artifact API on top of RegistryStorage. Content creation first runs
 * readRequest, which accepts either a raw body or an extended JSON request with references and
 * optionally a URL to download. It then calls the plain createArtifact or createArtifactVersion,
 * which resolve the references into the content, apply the RulesService rules and only then store.
 * The v1 ArtifactsResourceImpl also calls those two plain methods. The paged list endpoints check
 * paging with RestUtils before searching, and every write endpoint sets the Write authorization
 * level.
 */
package io.torridex.registry.rest.v2;

import com.fasterxml.jackson.databind.ObjectMapper;
import io.quarkus.arc.NoClassInterceptors;
import io.torridex.registry.auth.Authorized;
import io.torridex.registry.auth.AuthorizedLevel;
import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;
import io.torridex.registry.rest.RestUtils;
import io.torridex.registry.rest.v2.beans.ContentCreateRequest;
import io.torridex.registry.rest.v2.beans.Rule;
import io.torridex.registry.rules.RulesService;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactMetaDataDto;
import io.torridex.registry.storage.dto.ArtifactReferenceDto;
import io.torridex.registry.storage.dto.ArtifactSearchResultsDto;
import io.torridex.registry.storage.dto.EditableArtifactMetaDataDto;
import io.torridex.registry.storage.dto.GroupMetaDataDto;
import io.torridex.registry.storage.dto.GroupSearchResultsDto;
import io.torridex.registry.storage.dto.OrderBy;
import io.torridex.registry.storage.dto.OrderDirection;
import io.torridex.registry.storage.dto.RuleConfigurationDto;
import io.torridex.registry.storage.dto.SearchFilter;
import io.torridex.registry.storage.dto.VersionSearchResultsDto;
import io.torridex.registry.types.InvalidContentException;
import io.torridex.registry.types.RuleType;
import io.torridex.registry.types.provider.ArtifactTypeUtilProviderFactory;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Groups, their artifacts, versions and artifact rules (API v2).
 */
@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/registry/v2/groups")
@Produces(MediaType.APPLICATION_JSON)
public class GroupsResourceImpl {

    /**
     * The content type that switches readRequest from taking the raw body to parsing a JSON
     * ContentCreateRequest.
     */
    static final String EXTENDED_CONTENT_TYPE = "application/create.extended+json";

    @Inject
    RegistryStorage storage;

    @Inject
    RulesService rulesService;

    /**
     * Detects a type from the content, or finds the provider for a named type, in createArtifact.
     */
    @Inject
    ArtifactTypeUtilProviderFactory factory;

    /**
     * Parses extended create requests.
     */
    @Inject
    ObjectMapper mapper;

    /**
     * The largest number of bytes accepted when create-request content is fetched from a URL;
     * 1,000,000 by default.
     */
    @ConfigProperty(name = "registry.rest.artifact.download.maxSize", defaultValue = "1000000")
    int downloadMaxSize;

    @ConfigProperty(name = "registry.rest.artifact.download.skipSSLValidation", defaultValue = "false")
    boolean downloadSkipSSLValidation;

    @GET
    public GroupSearchResultsDto listGroups(@QueryParam("offset") @DefaultValue("0") int offset, @QueryParam("limit") @DefaultValue("20") int limit,
            @QueryParam("order") @DefaultValue("asc") OrderDirection order, @QueryParam("orderby") @DefaultValue("name") OrderBy orderBy) {
        // Paging is checked first, and an empty filter set asks storage for groups without any
        // filter.
        RestUtils.checkPaging(offset, limit);
        return storage.searchGroups(Set.of(), orderBy, order, offset, limit);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Authorized(level = AuthorizedLevel.Write)
    public GroupMetaDataDto createGroup(GroupMetaDataDto group) {
        // A group without an id is a 400 before storage is touched.
        if (RestUtils.body(group).id == null) {
            throw new BadRequestException("The group needs an id.");
        }
        storage.createGroup(group);
        // Reads the group back, so the response carries what storage holds and not only the
        // request fields.
        return storage.getGroupMetaData(group.id);
    }

    @GET
    @Path("/{groupId}")
    public GroupMetaDataDto getGroupById(@PathParam("groupId") String groupId) {
        return storage.getGroupMetaData(groupId);
    }

    @DELETE
    @Path("/{groupId}")
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteGroupById(@PathParam("groupId") String groupId) {
        storage.deleteGroup(groupId);
    }

    @GET
    @Path("/{groupId}/artifacts")
    public ArtifactSearchResultsDto listArtifactsInGroup(@PathParam("groupId") String groupId, @QueryParam("offset") @DefaultValue("0") int offset,
            @QueryParam("limit") @DefaultValue("20") int limit, @QueryParam("order") @DefaultValue("asc") OrderDirection order,
            @QueryParam("orderby") @DefaultValue("name") OrderBy orderBy) {
        RestUtils.checkPaging(offset, limit);
        // Listed through the search with the group as the only filter, ordered and paged like the
        // other lists.
        return storage.searchArtifacts(Set.of(new SearchFilter(SearchFilter.Type.group, groupId)), orderBy, order, offset, limit);
    }

    @POST
    @Path("/{groupId}/artifacts")
    @Consumes(MediaType.WILDCARD)
    @Authorized(level = AuthorizedLevel.Write)
    public ArtifactMetaDataDto createArtifact(@PathParam("groupId") String groupId, @HeaderParam("X-Registry-ArtifactId") String artifactId,
            @HeaderParam("X-Registry-ArtifactType") String artifactType, @HeaderParam("X-Registry-Version") String version,
            @HeaderParam("Content-Type") String contentType, InputStream data) {
        // readRequest rejects empty bodies and, for the extended type, empty content or references
        // without a name; raw bodies carry no references.
        ContentCreateRequest request = readRequest(contentType, data);
        return createArtifact(groupId, artifactId, artifactType, version, ContentHandle.create(request.content), request.references);
    }

    /**
     * Creates an artifact (an id is generated when none is given, the type read from the content
     * when none is given) after the global rules accept the content, read with the contents it
     * references; the storage applies the limits. Not intercepted: the calling endpoint is, so
     * the request counts once.
     */
    @NoClassInterceptors
    public ArtifactMetaDataDto createArtifact(String groupId, String artifactId, String artifactType, String version, ContentHandle data,
            List<ArtifactReferenceDto> references) {
        // References are resolved first and attached to the content, so type detection and the
        // rule checks see the referenced contents too.
        ContentHandle content = data.withReferences(storage.resolveReferences(references));
        // A null or blank id, for example "  ", is replaced by a random UUID string.
        String id = artifactId == null || artifactId.isBlank() ? UUID.randomUUID().toString() : artifactId;
        // With no type header the type is detected from the content; with one, the type name
        // stored is the one the provider for that header returns.
        String type = artifactType == null ? factory.determineArtifactType(content) : factory.getArtifactTypeProvider(artifactType).getArtifactType();
        // The rules run before the write, so content they throw on is not stored; this call passes
        // true where createArtifactVersion passes false.
        rulesService.applyRules(groupId, id, type, content, true);
        // Storage receives the original reference list alongside the content that has the resolved
        // references attached.
        return storage.createArtifact(groupId, id, version, type, content, references);
    }

    @DELETE
    @Path("/{groupId}/artifacts")
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteArtifactsInGroup(@PathParam("groupId") String groupId) {
        storage.deleteArtifacts(groupId);
    }

    @GET
    @Path("/{groupId}/artifacts/{artifactId}")
    @Produces(MediaType.WILDCARD)
    public Response getLatestArtifact(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId) {
        // Content of the latest version, typed as protobuf or JSON by RestUtils.contentResponse.
        return RestUtils.contentResponse(storage.getArtifact(groupId, artifactId));
    }

    @DELETE
    @Path("/{groupId}/artifacts/{artifactId}")
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteArtifact(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId) {
        storage.deleteArtifact(groupId, artifactId);
    }

    @GET
    @Path("/{groupId}/artifacts/{artifactId}/meta")
    public ArtifactMetaDataDto getArtifactMetaData(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId) {
        return storage.getArtifactMetaData(groupId, artifactId);
    }

    /**
     * Replaces the editable metadata of the latest version.
     */
    @PUT
    @Path("/{groupId}/artifacts/{artifactId}/meta")
    @Consumes(MediaType.APPLICATION_JSON)
    @Authorized(level = AuthorizedLevel.Write)
    public void updateArtifactMetaData(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            EditableArtifactMetaDataDto metaData) {
        // Looks up the latest version first because the metadata update works per version; the
        // body check in RestUtils.body runs only after this lookup.
        String latest = storage.getArtifactMetaData(groupId, artifactId).version;
        storage.updateArtifactVersionMetaData(groupId, artifactId, latest, RestUtils.body(metaData));
    }

    @GET
    @Path("/{groupId}/artifacts/{artifactId}/versions")
    public VersionSearchResultsDto listArtifactVersions(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @QueryParam("offset") @DefaultValue("0") int offset, @QueryParam("limit") @DefaultValue("20") int limit) {
        RestUtils.checkPaging(offset, limit);
        // Paging is checked first, then the artifact's versions are paged by offset and limit,
        // with no ordering options.
        return storage.searchVersions(groupId, artifactId, offset, limit);
    }

    @POST
    @Path("/{groupId}/artifacts/{artifactId}/versions")
    @Consumes(MediaType.WILDCARD)
    @Authorized(level = AuthorizedLevel.Write)
    public ArtifactMetaDataDto createArtifactVersion(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @HeaderParam("X-Registry-Version") String version, @HeaderParam("Content-Type") String contentType, InputStream data) {
        // Same request parsing as createArtifact; no type header exists on this endpoint.
        ContentCreateRequest request = readRequest(contentType, data);
        return createArtifactVersion(groupId, artifactId, version, ContentHandle.create(request.content), request.references);
    }

    /**
     * Adds a version after the artifact's rules (else the global ones) accept it, read with the
     * contents it references; the storage applies the limits.
     */
    @NoClassInterceptors
    public ArtifactMetaDataDto createArtifactVersion(String groupId, String artifactId, String version, ContentHandle data,
            List<ArtifactReferenceDto> references) {
        // References are resolved before the rules run, so the rules see the complete content.
        ContentHandle content = data.withReferences(storage.resolveReferences(references));
        // The type comes from the existing artifact's metadata, so the new version is checked as
        // the artifact's current type.
        String type = storage.getArtifactMetaData(groupId, artifactId).type;
        // Passes false where createArtifact passes true; the rules run before the write, so
        // content they throw on is not stored.
        rulesService.applyRules(groupId, artifactId, type, content, false);
        return storage.createArtifactVersion(groupId, artifactId, version, content, references);
    }

    @GET
    @Path("/{groupId}/artifacts/{artifactId}/versions/{version}")
    @Produces(MediaType.WILDCARD)
    public Response getArtifactVersion(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("version") String version) {
        return RestUtils.contentResponse(storage.getArtifactVersion(groupId, artifactId, version));
    }

    @DELETE
    @Path("/{groupId}/artifacts/{artifactId}/versions/{version}")
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteArtifactVersion(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("version") String version) {
        storage.deleteArtifactVersion(groupId, artifactId, version);
    }

    @GET
    @Path("/{groupId}/artifacts/{artifactId}/versions/{version}/meta")
    public ArtifactMetaDataDto getArtifactVersionMetaData(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("version") String version) {
        return storage.getArtifactVersionMetaData(groupId, artifactId, version);
    }

    @PUT
    @Path("/{groupId}/artifacts/{artifactId}/versions/{version}/meta")
    @Consumes(MediaType.APPLICATION_JSON)
    @Authorized(level = AuthorizedLevel.Write)
    public void updateArtifactVersionMetaData(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("version") String version, EditableArtifactMetaDataDto metaData) {
        // Unlike the artifact-level PUT, this updates the version named in the path; a missing
        // body is a 400.
        storage.updateArtifactVersionMetaData(groupId, artifactId, version, RestUtils.body(metaData));
    }

    @DELETE
    @Path("/{groupId}/artifacts/{artifactId}/versions/{version}/meta")
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteArtifactVersionMetaData(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("version") String version) {
        storage.deleteArtifactVersionMetaData(groupId, artifactId, version);
    }

    @GET
    @Path("/{groupId}/artifacts/{artifactId}/versions/{version}/references")
    public List<ArtifactReferenceDto> getArtifactVersionReferences(@PathParam("groupId") String groupId,
            @PathParam("artifactId") String artifactId, @PathParam("version") String version) {
        // Reads the whole stored version only for its references list.
        return storage.getArtifactVersion(groupId, artifactId, version).references;
    }

    @GET
    @Path("/{groupId}/artifacts/{artifactId}/rules")
    public List<RuleType> listArtifactRules(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId) {
        // Only the types of the artifact's own rules.
        return storage.getArtifactRules(groupId, artifactId);
    }

    @POST
    @Path("/{groupId}/artifacts/{artifactId}/rules")
    @Consumes(MediaType.APPLICATION_JSON)
    @Authorized(level = AuthorizedLevel.Write)
    public void createArtifactRule(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId, Rule rule) {
        // A missing body is a 400, and the configuration is validated before storage sees it.
        rulesService.validateConfiguration(RestUtils.body(rule).type, rule.config);
        storage.createArtifactRule(groupId, artifactId, rule.type, new RuleConfigurationDto(rule.config));
    }

    @DELETE
    @Path("/{groupId}/artifacts/{artifactId}/rules")
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteArtifactRules(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId) {
        storage.deleteArtifactRules(groupId, artifactId);
    }

    @GET
    @Path("/{groupId}/artifacts/{artifactId}/rules/{rule}")
    public Rule getArtifactRuleConfig(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("rule") RuleType rule) {
        // The rule type comes from the path and the configuration from storage.
        return new Rule(rule, storage.getArtifactRule(groupId, artifactId, rule).configuration);
    }

    @PUT
    @Path("/{groupId}/artifacts/{artifactId}/rules/{rule}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Authorized(level = AuthorizedLevel.Write)
    public Rule updateArtifactRuleConfig(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("rule") RuleType rule, Rule config) {
        // Validated before the update, so a configuration that fails validation is not written by
        // this call.
        rulesService.validateConfiguration(rule, RestUtils.body(config).config);
        storage.updateArtifactRule(groupId, artifactId, rule, new RuleConfigurationDto(config.config));
        // Returns the configuration as it was sent, not read again from storage.
        return new Rule(rule, config.config);
    }

    @DELETE
    @Path("/{groupId}/artifacts/{artifactId}/rules/{rule}")
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteArtifactRule(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("rule") RuleType rule) {
        storage.deleteArtifactRule(groupId, artifactId, rule);
    }

    /**
     * The content of a create request: the body itself, or for application/create.extended+json
     * the content (fetched when it is an http(s) URL) and references it holds.
     */
    private ContentCreateRequest readRequest(String contentType, InputStream data) {
        // The body is read in full, and an empty one is rejected before the content type is looked
        // at.
        ContentHandle body = RestUtils.readContent(data);
        // startsWith lets the extended type carry parameters such as a charset; any other or
        // missing Content-Type keeps the body as the content.
        if (contentType == null || !contentType.startsWith(EXTENDED_CONTENT_TYPE)) {
            ContentCreateRequest request = new ContentCreateRequest();
            // A raw body has no references, so request.references stays null.
            request.content = body.content();
            return request;
        }
        try {
            // A JSON parse failure is an IOException, which is caught below and reported as
            // InvalidContentException.
            ContentCreateRequest request = mapper.readValue(body.bytes(), ContentCreateRequest.class);
            // Whitespace-only content is rejected here as well as null content.
            if (request.content == null || request.content.isBlank()) {
                throw new InvalidContentException("Empty content is not allowed.");
            }
            // A null references list is accepted, but a list with any reference whose name is null
            // is rejected.
            if (request.references != null && request.references.stream().anyMatch(ref -> ref.name == null)) {
                throw new InvalidContentException("Every reference needs a name.");
            }
            if (request.content.startsWith("http://") || request.content.startsWith("https://")) {
                request.content = download(request.content);
            }
            return request;
        } catch (IOException e) {
            // Download failures are IOExceptions too, and they also end up here as
            // InvalidContentException.
            throw new InvalidContentException("Invalid create request: " + e.getMessage(), e);
        }
    }

    private String download(String url) throws IOException {
        // openConnection handles any URL scheme the JDK supports, but readRequest calls this
        // method only for http and https.
        URLConnection connection = new URL(url).openConnection();
        if (downloadSkipSSLValidation && connection instanceof HttpsURLConnection) {
            HttpsURLConnection https = (HttpsURLConnection) connection;
            https.setSSLSocketFactory(trustAll().getSocketFactory());
            https.setHostnameVerifier((host, session) -> true);
        }
        // try-with-resources closes the connection's stream even when the size check throws.
        try (InputStream in = connection.getInputStream()) {
            // Reading one byte past the limit detects an oversized body without reading all of it:
            // with the default of 1,000,000, a body of exactly 1,000,000 bytes passes, and one of
            // 1,000,001 bytes or more is rejected.
            byte[] bytes = in.readNBytes(downloadMaxSize + 1);
            if (bytes.length > downloadMaxSize) {
                throw new InvalidContentException("Content at " + url + " is larger than " + downloadMaxSize + " bytes.");
            }
            // The bytes go through ContentHandle to become the string content of the request.
            return ContentHandle.create(bytes).content();
        }
    }

    private static SSLContext trustAll() throws IOException {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] { new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            } }, null);
            return context;
        } catch (GeneralSecurityException e) {
            // Wrapping the exception as an IOException lets the catch in readRequest report the
            // failure as invalid content.
            throw new IOException(e);
        }
    }
}
