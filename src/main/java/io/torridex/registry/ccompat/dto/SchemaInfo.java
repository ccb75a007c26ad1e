/*
 * Holds a schema's text, type and references, as SchemasResource answers a lookup by numeric id
 * through the facade.
 */
package io.torridex.registry.ccompat.dto;

import java.util.List;

/**
 * A schema read by its id.
 */
public class SchemaInfo {
    public String schema;
    public String schemaType;
    public List<SchemaReference> references;

    public SchemaInfo() {
    }

    public SchemaInfo(String schema, String schemaType, List<SchemaReference> references) {
        this.schema = schema;
        this.schemaType = schemaType;
        this.references = references;
    }
}
