package io.torridex.registry.ccompat.dto;

import java.util.List;

/**
 * A schema as a version of a subject; {@code id} is its content id.
 */
public class Schema {
    public String subject;
    public Integer version;
    public Long id;
    public String schemaType;
    public List<SchemaReference> references;
    public String schema;

    public Schema() {
    }

    public Schema(String subject, Integer version, Long id, String schemaType, List<SchemaReference> references, String schema) {
        this.subject = subject;
        this.version = version;
        this.id = id;
        this.schemaType = schemaType;
        this.references = references;
        this.schema = schema;
    }
}
