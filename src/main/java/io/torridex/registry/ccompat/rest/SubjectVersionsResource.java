/*
 * Serves a subject's versions through the facade, and reads storage directly only to list versions
 * that include soft-deleted ones. The facade's getVersions list serves as the set of live
 * versions. Reads fetch a version first and then check its number against that list, unless
 * deleted is asked for. Register and delete need Write; the rest take the subclass's level.
 */
package io.torridex.registry.ccompat.rest;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.auth.AuthorizedLevel;
import io.torridex.registry.ccompat.dto.Schema;
import io.torridex.registry.ccompat.dto.SchemaContent;
import io.torridex.registry.ccompat.store.RegistryStorageFacadeImpl;
import io.torridex.registry.storage.RegistryStorage;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;

/**
 * {@code /subjects/{subject}/versions}: list, register, read and delete versions. Soft deleted
 * versions are shown only when {@code deleted} is asked for.
 */
public abstract class SubjectVersionsResource extends CcompatResource {

    @Inject
    protected RegistryStorage storage;

    @GET
    public List<Integer> listVersions(@PathParam("subject") String subject, @QueryParam("deleted") boolean deleted) {
        if (!deleted) {
            return facade.getVersions(subject);
        }
        // Storage keeps versions as strings under the facade's GROUP; each must parse as an int,
        // or Integer.valueOf throws.
        return storage.getArtifactVersions(RegistryStorageFacadeImpl.GROUP, subject).stream().map(Integer::valueOf).collect(Collectors.toList());
    }

    @POST
    @Authorized(level = AuthorizedLevel.Write)
    public Map<String, Long> register(@PathParam("subject") String subject, @QueryParam("normalize") boolean normalize, SchemaContent request) {
        // A missing body becomes an empty SchemaContent, so the facade receives null fields
        // instead of a null request.
        SchemaContent content = request == null ? new SchemaContent() : request;
        // The answer is the facade's id for the schema, under the key "id".
        return Map.of("id", facade.createSchema(subject, content.schema, content.schemaType, content.references, normalize));
    }

    @GET
    @Path("/{version}")
    public Schema getSchemaByVersion(@PathParam("subject") String subject, @PathParam("version") String version,
            @QueryParam("deleted") boolean deleted) {
        // Fetching first resolves the path version to a number that can be checked against the
        // live list.
        Schema schema = facade.getSchema(subject, version);
        // A soft-deleted version fails with 40402, status 404, unless deleted is set.
        if (!deleted && !facade.getVersions(subject).contains(schema.version)) {
            throw new CcompatException(CcompatException.VERSION_NOT_FOUND, "Version " + version + " of subject '" + subject + "' not found");
        }
        return schema;
    }

    @GET
    @Path("/{version}/schema")
    public String getSchemaOnly(@PathParam("subject") String subject, @PathParam("version") String version,
            @QueryParam("deleted") boolean deleted) {
        // Shares the soft-delete check and answers only the schema text.
        return getSchemaByVersion(subject, version, deleted).schema;
    }

    @DELETE
    @Path("/{version}")
    @Authorized(level = AuthorizedLevel.Write)
    public int deleteSchemaVersion(@PathParam("subject") String subject, @PathParam("version") String version,
            @QueryParam("permanent") boolean permanent) {
        // The permanent flag is passed on, and the answer is the facade's int result.
        return facade.deleteSchema(subject, version, permanent);
    }

    @GET
    @Path("/{version}/referencedby")
    public List<Long> getSchemasReferencedBy(@PathParam("subject") String subject, @PathParam("version") String version) {
        // Answers the content ids that the facade reports as referencing this version.
        return facade.getContentIdsReferencingArtifact(subject, version);
    }
}
