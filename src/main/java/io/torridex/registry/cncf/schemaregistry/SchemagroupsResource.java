package io.torridex.registry.cncf.schemaregistry;

import io.torridex.registry.cncf.schemaregistry.beans.SchemaGroup;

import java.io.InputStream;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * The CNCF schema registry API v0: schema groups are registry groups, schemas are artifacts and
 * schema versions are artifact versions.
 */
@Path("/apis/cncf/v0/schemagroups")
@Produces(MediaType.APPLICATION_JSON)
public interface SchemagroupsResource {

    /** The ids of all schema groups. */
    @GET
    List<String> getGroups();

    @GET
    @Path("/{group}")
    SchemaGroup getGroup(@PathParam("group") String group);

    /** Creates the group (201) or updates it (200); its format becomes the type of its schemas. */
    @PUT
    @Path("/{group}")
    @Consumes(MediaType.APPLICATION_JSON)
    Response createGroup(@PathParam("group") String group, SchemaGroup data);

    @DELETE
    @Path("/{group}")
    void deleteGroup(@PathParam("group") String group);

    /** The ids of the group's schemas. */
    @GET
    @Path("/{group}/schemas")
    List<String> getSchemas(@PathParam("group") String group);

    @DELETE
    @Path("/{group}/schemas")
    void deleteSchemas(@PathParam("group") String group);

    /** The content of the schema's latest version. */
    @GET
    @Path("/{group}/schemas/{schema}")
    @Produces(MediaType.WILDCARD)
    Response getLatestSchema(@PathParam("group") String group, @PathParam("schema") String schema);

    /** Registers the body as the schema's next version (the schema is created with its first one). */
    @POST
    @Path("/{group}/schemas/{schema}")
    @Consumes(MediaType.WILDCARD)
    Response createSchema(@PathParam("group") String group, @PathParam("schema") String schema, InputStream data);

    @DELETE
    @Path("/{group}/schemas/{schema}")
    void deleteSchema(@PathParam("group") String group, @PathParam("schema") String schema);

    /** The schema's version numbers, oldest first. */
    @GET
    @Path("/{group}/schemas/{schema}/versions")
    List<Integer> getSchemaVersions(@PathParam("group") String group, @PathParam("schema") String schema);

    @GET
    @Path("/{group}/schemas/{schema}/versions/{version}")
    @Produces(MediaType.WILDCARD)
    Response getSchemaVersion(@PathParam("group") String group, @PathParam("schema") String schema, @PathParam("version") int version);

    @DELETE
    @Path("/{group}/schemas/{schema}/versions/{version}")
    void deleteSchemaVersion(@PathParam("group") String group, @PathParam("schema") String schema, @PathParam("version") int version);
}
