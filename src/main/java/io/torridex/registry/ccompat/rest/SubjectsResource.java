/*
 * Lists subjects, finds the version a given schema has under a subject, and deletes subjects, all
 * through the facade. Deletion needs Write; the rest take the subclass's level.
 */
package io.torridex.registry.ccompat.rest;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.auth.AuthorizedLevel;
import io.torridex.registry.ccompat.dto.Schema;
import io.torridex.registry.ccompat.dto.SchemaContent;

import java.util.List;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;

/**
 * {@code /subjects}: list, look a schema up under a subject, delete a subject.
 */
public abstract class SubjectsResource extends CcompatResource {

    @GET
    public List<String> listSubjects(@QueryParam("deleted") boolean deleted) {
        return facade.getSubjects(deleted);
    }

    @POST
    @Path("/{subject}")
    public Schema findSchemaByContent(@PathParam("subject") String subject, @QueryParam("normalize") boolean normalize,
            @QueryParam("deleted") boolean deleted, SchemaContent request) {
        // The request is passed to the facade as received, null included.
        Schema schema = facade.getSchema(subject, request, normalize);
        // A schema whose version is soft deleted is reported as 40403, status 404, unless deleted
        // is set. The versions resource uses 40402 for the same case.
        if (!deleted && !facade.getVersions(subject).contains(schema.version)) {
            throw new CcompatException(CcompatException.SCHEMA_NOT_FOUND, "Schema not found under subject '" + subject + "'");
        }
        return schema;
    }

    @DELETE
    @Path("/{subject}")
    @Authorized(level = AuthorizedLevel.Write)
    public List<Integer> deleteSubject(@PathParam("subject") String subject, @QueryParam("permanent") boolean permanent) {
        // The permanent flag is passed through, and the facade's integer list is answered.
        return facade.deleteSubject(subject, permanent);
    }
}
