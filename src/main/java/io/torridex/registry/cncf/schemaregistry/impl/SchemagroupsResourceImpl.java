/*
 * Implements the CNCF schema registry v0 endpoints directly on the registry storage: schema groups
 * are storage groups, schemas are artifacts and schema versions are artifact versions. Reads go
 * straight to storage. createSchema runs the rules service before writing and takes the artifact
 * type from the existing artifact, the group's format or the content, in that order. Write
 * endpoints carry the Write authorization level. Both content reads go through contentResponse, so
 * they return the same X-Schema headers that createSchema sets.
 */
package io.torridex.registry.cncf.schemaregistry.impl;

import io.quarkus.security.identity.SecurityIdentity;
import io.torridex.registry.auth.Authorized;
import io.torridex.registry.auth.AuthorizedLevel;
import io.torridex.registry.cncf.schemaregistry.SchemagroupsResource;
import io.torridex.registry.cncf.schemaregistry.beans.SchemaGroup;
import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;
import io.torridex.registry.rest.RestUtils;
import io.torridex.registry.rules.RulesService;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactMetaDataDto;
import io.torridex.registry.storage.dto.GroupMetaDataDto;
import io.torridex.registry.storage.dto.OrderBy;
import io.torridex.registry.storage.dto.OrderDirection;
import io.torridex.registry.storage.dto.SearchFilter;
import io.torridex.registry.storage.dto.StoredArtifactDto;
import io.torridex.registry.types.provider.ArtifactTypeUtilProviderFactory;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.core.Response;

@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
public class SchemagroupsResourceImpl implements SchemagroupsResource {

    @Inject
    ArtifactTypeUtilProviderFactory factory;

    @Inject
    RulesService rulesService;

    @Inject
    SecurityIdentity securityIdentity;

    @Inject
    RegistryStorage storage;

    @Override
    public List<String> getGroups() {
        // An empty filter set matches every group, and the result is one page of up to
        // Integer.MAX_VALUE entries sorted by name.
        return storage.searchGroups(Set.of(), OrderBy.name, OrderDirection.asc, 0, Integer.MAX_VALUE).groups.stream()
                .map(group -> group.id).collect(Collectors.toList());
    }

    @Override
    public SchemaGroup getGroup(String group) {
        GroupMetaDataDto meta = storage.getGroupMetaData(group);
        SchemaGroup result = new SchemaGroup();
        result.id = meta.id;
        result.description = meta.description;
        result.format = meta.artifactsType;
        result.createdtimeutc = meta.createdOn;
        // A group never modified reports its creation time as its update time, so updatedtimeutc
        // is filled whenever createdOn is.
        result.updatedtimeutc = meta.modifiedOn == null ? meta.createdOn : meta.modifiedOn;
        return result;
    }

    @Override
    @Authorized(level = AuthorizedLevel.Write)
    public Response createGroup(String group, SchemaGroup data) {
        GroupMetaDataDto meta = new GroupMetaDataDto();
        meta.id = group;
        // With a null body the metadata goes to storage with a null description and a null format.
        if (data != null) {
            meta.description = data.description;
            // The format is resolved through the type provider factory, so the stored
            // artifactsType is that provider's type name and not the raw request string.
            meta.artifactsType = data.format == null ? null : factory.getArtifactTypeProvider(data.format).getArtifactType();
        }
        // getPrincipal is read only for an authenticated identity; anonymous callers leave
        // createdBy null.
        meta.createdBy = securityIdentity.isAnonymous() ? null : securityIdentity.getPrincipal().getName();
        // This one check picks both the storage call and the status: 200 after an update, 201
        // after a create.
        boolean exists = storage.isGroupExists(group);
        if (exists) {
            storage.updateGroupMetaData(meta);
        } else {
            storage.createGroup(meta);
        }
        // The body is read back through getGroup, so it carries the stored timestamps and resolved
        // format rather than the request's values.
        return Response.status(exists ? Response.Status.OK : Response.Status.CREATED).entity(getGroup(group)).build();
    }

    @Override
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteGroup(String group) {
        storage.deleteGroup(group);
    }

    @Override
    public List<String> getSchemas(String group) {
        // The result is discarded; the call runs the group lookup before the artifact search.
        storage.getGroupMetaData(group);
        return storage.searchArtifacts(Set.of(new SearchFilter(SearchFilter.Type.group, group)), OrderBy.name, OrderDirection.asc, 0,
                Integer.MAX_VALUE).artifacts.stream().map(artifact -> artifact.id).collect(Collectors.toList());
    }

    @Override
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteSchemas(String group) {
        // As in getSchemas, the group is looked up first and only then are its artifacts deleted.
        storage.getGroupMetaData(group);
        storage.deleteArtifacts(group);
    }

    @Override
    public Response getLatestSchema(String group, String schema) {
        return contentResponse(schema, storage.getArtifact(group, schema));
    }

    /**
     * Adds the version after the rules (and, in the storage, the limits) accept it; a new schema takes the group's format as its
     * type, or the type read from the content when the group has none.
     */
    @Override
    @Authorized(level = AuthorizedLevel.Write)
    public Response createSchema(String group, String schema, InputStream data) {
        // The group metadata is fetched first because its artifactsType decides the type of a new
        // schema.
        GroupMetaDataDto meta = storage.getGroupMetaData(group);
        ContentHandle content = RestUtils.readContent(data);
        ArtifactMetaDataDto created;
        // For an existing schema the type stays the one stored on the artifact, so a group format
        // changed later does not affect new versions of existing schemas.
        if (storage.isArtifactExists(group, schema)) {
            String type = storage.getArtifactMetaData(group, schema).type;
            // applyRules gets false here and true in the create branch; that flag is the only
            // difference between the two rule checks.
            rulesService.applyRules(group, schema, type, content, false);
            created = storage.createArtifactVersion(group, schema, null, content, List.of());
        } else {
            // Example: a group whose format resolved to AVRO creates an AVRO artifact even for a
            // JSON body; only a group without a format falls back to detecting the type from the
            // content.
            String type = meta.artifactsType == null ? factory.determineArtifactType(content) : meta.artifactsType;
            rulesService.applyRules(group, schema, type, content, true);
            created = storage.createArtifact(group, schema, null, type, content, List.of());
        }
        // The body only echoes the schema id; the client gets the version and type as headers,
        // taken from the metadata the storage returned.
        return Response.ok(Map.of("id", schema)).header("X-Schema-Id", schema).header("X-Schema-Version", created.version)
                .header("X-Schema-Type", created.type).build();
    }

    @Override
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteSchema(String group, String schema) {
        storage.deleteArtifact(group, schema);
    }

    @Override
    public List<Integer> getSchemaVersions(String group, String schema) {
        // Only version names of one to nine digits are kept, so each one fits in an int and
        // non-numeric names are dropped; for example, versions 1, 2 and beta give [1, 2], in
        // storage order.
        return storage.getArtifactVersions(group, schema).stream().filter(version -> version.matches("\\d{1,9}"))
                .map(Integer::valueOf).collect(Collectors.toList());
    }

    @Override
    public Response getSchemaVersion(String group, String schema, int version) {
        // The int path value is turned back into a version name, so this endpoint reaches only
        // versions named by their plain decimal form.
        return contentResponse(schema, storage.getArtifactVersion(group, schema, String.valueOf(version)));
    }

    @Override
    @Authorized(level = AuthorizedLevel.Write)
    public void deleteSchemaVersion(String group, String schema, int version) {
        // The same int-to-name conversion as getSchemaVersion decides which stored version is
        // removed.
        storage.deleteArtifactVersion(group, schema, String.valueOf(version));
    }

    private static Response contentResponse(String schema, StoredArtifactDto stored) {
        // Copies the response RestUtils builds for the stored content and adds the id, version and
        // type headers, matching those createSchema sets.
        return Response.fromResponse(RestUtils.contentResponse(stored)).header("X-Schema-Id", schema).header("X-Schema-Version", stored.version)
                .header("X-Schema-Type", stored.type).build();
    }
}
