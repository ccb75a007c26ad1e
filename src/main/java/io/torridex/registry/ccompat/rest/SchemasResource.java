/*
 * Lists the artifact types the provider factory knows, and reads a schema by its numeric id
 * through the facade.
 */
package io.torridex.registry.ccompat.rest;

import io.torridex.registry.ccompat.dto.SchemaInfo;
import io.torridex.registry.types.provider.ArtifactTypeUtilProviderFactory;

import java.util.List;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

/**
 * {@code /schemas}: the schema types and schemas by id.
 */
public abstract class SchemasResource extends CcompatResource {

    @Inject
    protected ArtifactTypeUtilProviderFactory factory;

    @GET
    @Path("/types")
    public List<String> getSchemaTypes() {
        return factory.getAllArtifactTypes();
    }

    @GET
    @Path("/ids/{id}")
    public SchemaInfo getSchema(@PathParam("id") int id) {
        // A path id that is not an int is refused at parameter conversion and never reaches the
        // facade.
        return facade.getSchemaById(id);
    }
}
