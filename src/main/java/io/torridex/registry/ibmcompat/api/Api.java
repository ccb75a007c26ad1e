/*
 * Serves an IBM-compatible schema REST API on top of the registry storage, mapping each schema to
 * an Avro artifact in one fixed group and each schema version to an artifact version. New content
 * is validated as Avro here, created through GroupsResourceImpl, and then renamed to the schema's
 * name. Reads, deletes and state changes call RegistryStorage directly. Version path parameters
 * are global ids, which versionMeta checks against the requested schema, and JSON patches are
 * reduced by patched to one ArtifactState per version. The create and patch handlers answer with a
 * SchemaInfo rebuilt from storage after the change.
 */
package io.torridex.registry.ibmcompat.api;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.auth.AuthorizedLevel;
import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.ibmcompat.beans.NewSchema;
import io.torridex.registry.ibmcompat.beans.SchemaInfo;
import io.torridex.registry.ibmcompat.beans.SchemaState;
import io.torridex.registry.ibmcompat.beans.SchemaVersion;
import io.torridex.registry.limits.RegistryLimitsService;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;
import io.torridex.registry.rest.RestUtils;
import io.torridex.registry.rest.v2.GroupsResourceImpl;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.VersionNotFoundException;
import io.torridex.registry.storage.dto.ArtifactMetaDataDto;
import io.torridex.registry.storage.dto.EditableArtifactMetaDataDto;
import io.torridex.registry.storage.dto.OrderBy;
import io.torridex.registry.storage.dto.OrderDirection;
import io.torridex.registry.storage.dto.SearchFilter;
import io.torridex.registry.types.ArtifactState;
import io.torridex.registry.types.ArtifactType;
import io.torridex.registry.types.provider.ArtifactTypeUtilProviderFactory;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.PATCH;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * The IBM-compatible schema API v1: Avro schemas kept as artifacts of one group. A version's id is
 * its global id, its name the artifact version; enabled/disabled and deprecation are the version
 * states (ENABLED, DISABLED, DEPRECATED), a schema's state is its latest version's.
 */
@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/ibmcompat/v1/schemas")
@Produces(MediaType.APPLICATION_JSON)
public class Api {

    /**
     * Every schema lives in this one group; artifacts in other groups are never listed or
     * reachable here.
     */
    static final String GROUP = "default";
    /**
     * Accepted by the PATCH endpoints alongside plain JSON; both are read as a list of operation
     * maps.
     */
    static final String JSON_PATCH = "application/json-patch+json";

    @Inject
    RegistryStorage storage;

    @Inject
    GroupsResourceImpl groups;

    @Inject
    ArtifactTypeUtilProviderFactory factory;

    @Inject
    RegistryLimitsService limits;

    @GET
    public List<SchemaInfo> listSchemas(@QueryParam("page") @DefaultValue("1") int page, @QueryParam("per_page") @DefaultValue("100") int perPage) {
        // Offset 0 is passed, so only perPage is checked here; the page number is clamped below
        // instead.
        RestUtils.checkPaging(0, perPage);
        // The offset is (page - 1) * perPage, with page 0 or below treated as 1: page 3 with 100
        // per page skips 200 schemas. Results come sorted by name, ascending.
        return storage.searchArtifacts(Set.of(new SearchFilter(SearchFilter.Type.group, GROUP)), OrderBy.name, OrderDirection.asc,
                (Math.max(page, 1) - 1) * perPage, perPage).artifacts.stream().map(meta -> {
                    SchemaInfo info = schema(meta);
                    // The artifact's own metadata stands in for the latest version, dated by its
                    // modification time rather than a creation time.
                    info.latest = version(meta, meta.modifiedOn);
                    return info;
                }).collect(Collectors.toList());
    }

    /** Creates a schema (its id is the lower-cased name, its name the given one) with its first version. */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Authorized(level = AuthorizedLevel.Write)
    public Response createSchema(NewSchema request) {
        // The content is validated before the name, so a request missing both fails on the schema.
        ContentHandle content = content(request);
        if (request.name == null || request.name.isBlank()) {
            throw new BadRequestException("The schema name is required.");
        }
        // Locale.ROOT keeps lower-casing independent of the server locale: "MySchema" becomes id
        // "myschema", so names differing only in case collide on one id.
        String id = request.name.toLowerCase(Locale.ROOT);
        // Only the name is checked here; the content's own metadata is checked by the limits
        // service on creation.
        limits.checkMetaData(new EditableArtifactMetaDataDto(request.name, null, null, null));
        // The artifact is created without a name, so named then sets the original-case name on its
        // first version.
        named(request.name, groups.createArtifact(GROUP, id, ArtifactType.AVRO, request.version, content, List.of()));
        return Response.status(Response.Status.CREATED).entity(info(id)).build();
    }

    /** The content of the latest version that is not disabled. */
    @GET
    @Path("/{id}")
    @Produces(MediaType.WILDCARD)
    public Response getLatestSchema(@PathParam("id") String id) {
        // The version is chosen by storage and the content is wrapped by RestUtils.
        return RestUtils.contentResponse(storage.getArtifact(GROUP, id));
    }

    @DELETE
    @Path("/{id}")
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteSchema(@PathParam("id") String id) {
        storage.deleteArtifact(GROUP, id);
    }

    /** Applies a JSON patch of {@code /enabled} and {@code /state} to every version. */
    @PATCH
    @Path("/{id}")
    @Consumes({ MediaType.APPLICATION_JSON, JSON_PATCH })
    @Authorized(level = AuthorizedLevel.Write)
    public SchemaInfo updateSchema(@PathParam("id") String id, List<Map<String, Object>> patch) {
        // Every version is fetched (limit Integer.MAX_VALUE) and patched from its own state, so
        // one patch can leave versions different: deprecating keeps a disabled version disabled. A
        // malformed patch throws on the first version, before any state is written; a schema with
        // no versions is left untouched.
        for (ArtifactMetaDataDto version : storage.searchVersions(GROUP, id, 0, Integer.MAX_VALUE).versions) {
            storage.updateArtifactState(GROUP, id, version.version, patched(patch, version.state));
        }
        return info(id);
    }

    @GET
    @Path("/{id}/versions")
    public List<SchemaVersion> listVersions(@PathParam("id") String id) {
        // Builds the full schema info and keeps only its version list.
        return info(id).versions;
    }

    @POST
    @Path("/{id}/versions")
    @Consumes(MediaType.APPLICATION_JSON)
    @Authorized(level = AuthorizedLevel.Write)
    public Response createVersion(@PathParam("id") String id, NewSchema request) {
        ContentHandle content = content(request);
        // The name is read from the artifact, so a new version carries the schema's name, not one
        // from the request.
        String name = storage.getArtifactMetaData(GROUP, id).name;
        named(name, groups.createArtifactVersion(GROUP, id, request.version, content, List.of()));
        return Response.status(Response.Status.CREATED).entity(info(id)).build();
    }

    @GET
    @Path("/{id}/versions/{version}")
    @Produces(MediaType.WILDCARD)
    public Response getVersion(@PathParam("id") String id, @PathParam("version") long version) {
        // The global id from the path becomes this schema's version string; a global id from
        // another schema fails in versionMeta.
        return RestUtils.contentResponse(storage.getArtifactVersion(GROUP, id, versionMeta(id, version).version));
    }

    @DELETE
    @Path("/{id}/versions/{version}")
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteVersion(@PathParam("id") String id, @PathParam("version") long version) {
        storage.deleteArtifactVersion(GROUP, id, versionMeta(id, version).version);
    }

    @PATCH
    @Path("/{id}/versions/{version}")
    @Consumes({ MediaType.APPLICATION_JSON, JSON_PATCH })
    @Authorized(level = AuthorizedLevel.Write)
    public SchemaInfo updateVersion(@PathParam("id") String id, @PathParam("version") long version, List<Map<String, Object>> patch) {
        ArtifactMetaDataDto meta = versionMeta(id, version);
        // Patched from this version's current state only; other versions are left unchanged.
        storage.updateArtifactState(GROUP, id, meta.version, patched(patch, meta.state));
        return info(id);
    }

    /** Gives a new version the schema's name. */
    private void named(String name, ArtifactMetaDataDto version) {
        // Keeps the version's description while setting the name; labels and properties are passed
        // as null.
        storage.updateArtifactVersionMetaData(GROUP, version.id, version.version,
                new EditableArtifactMetaDataDto(name, version.description, null, null));
    }

    /** The metadata of the schema's version with this global id. */
    private ArtifactMetaDataDto versionMeta(String id, long globalId) {
        // A global id is unique across the registry, so the lookup alone does not prove the
        // version belongs to this schema.
        ArtifactMetaDataDto meta = storage.getArtifactVersionMetaData(globalId);
        // A version of a different group or artifact is reported as not found, the same as a
        // missing one.
        if (!GROUP.equals(meta.groupId) || !id.equals(meta.id)) {
            throw new VersionNotFoundException(GROUP, id, String.valueOf(globalId));
        }
        return meta;
    }

    private ContentHandle content(NewSchema request) {
        // A JSON null schema counts as missing, just like an absent field.
        if (request == null || request.schema == null || request.schema.isNull()) {
            throw new BadRequestException("The schema is required.");
        }
        // A string node is used as the schema text itself, while an object is serialized:
        // "{\"type\":\"string\"}" and {"type":"string"} both give the text {"type":"string"}.
        ContentHandle content = ContentHandle.create(request.schema.isTextual() ? request.schema.asText() : request.schema.toString());
        // Runs before any storage call, so invalid Avro never creates an artifact or version.
        factory.getArtifactTypeProvider(ArtifactType.AVRO).validate(content);
        return content;
    }

    private SchemaInfo info(String id) {
        SchemaInfo info = schema(storage.getArtifactMetaData(GROUP, id));
        info.versions = storage.searchVersions(GROUP, id, 0, Integer.MAX_VALUE).versions.stream()
                .map(meta -> version(meta, meta.createdOn)).collect(Collectors.toList());
        return info;
    }

    private static SchemaInfo schema(ArtifactMetaDataDto meta) {
        SchemaInfo info = new SchemaInfo();
        info.id = meta.id;
        // Falls back to the id when the artifact has no name.
        info.name = meta.name == null ? meta.id : meta.name;
        // DISABLED maps to "active" here; disablement is shown only through the separate enabled
        // flag.
        info.state = new SchemaState(meta.state == ArtifactState.DEPRECATED ? "deprecated" : "active");
        info.enabled = meta.state != ArtifactState.DISABLED;
        return info;
    }

    private static SchemaVersion version(ArtifactMetaDataDto meta, Date date) {
        SchemaVersion version = new SchemaVersion();
        version.id = meta.globalId;
        version.name = meta.version;
        version.date = date;
        version.state = new SchemaState(meta.state == ArtifactState.DEPRECATED ? "deprecated" : "active");
        version.enabled = meta.state != ArtifactState.DISABLED;
        return version;
    }

    /**
     * The state after the patch: {@code /enabled} false disables, true re-enables a disabled one;
     * {@code /state} {"state": "deprecated"} deprecates one that is not disabled, "active" undoes a deprecation.
     */
    private static ArtifactState patched(List<Map<String, Object>> patch, ArtifactState state) {
        // A null or empty patch is rejected rather than treated as no change.
        if (patch == null || patch.isEmpty()) {
            throw new BadRequestException("A JSON patch is required.");
        }
        // Operations apply in order and only path and value are read, so the op field is ignored:
        // [{enabled false}, {enabled true}] on ENABLED ends ENABLED.
        for (Map<String, Object> op : patch) {
            Object value = op.get("value");
            if ("/enabled".equals(op.get("path"))) {
                // Anything but Boolean true, including the string "true" or a missing value,
                // disables; true re-enables only a DISABLED state, leaving DEPRECATED as it was.
                state = !Boolean.TRUE.equals(value) ? ArtifactState.DISABLED : state == ArtifactState.DISABLED ? ArtifactState.ENABLED : state;
            } else if ("/state".equals(op.get("path")) && value instanceof Map) {
                // Any other state string, or none, counts as undoing a deprecation.
                boolean deprecated = "deprecated".equals(((Map<?, ?>) value).get("state"));
                state = deprecated ? (state == ArtifactState.DISABLED ? state : ArtifactState.DEPRECATED)
                        : state == ArtifactState.DEPRECATED ? ArtifactState.ENABLED : state;
            } else {
                // Thrown for any unknown path or a /state value that is not an object, whatever
                // the current state.
                throw new BadRequestException("Unsupported patch operation: " + op);
            }
        }
        return state;
    }
}
