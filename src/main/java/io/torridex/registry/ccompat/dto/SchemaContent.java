package io.torridex.registry.ccompat.dto;

import java.util.List;

/**
 * The body of a register, lookup or compatibility request; {@code schemaType} defaults to AVRO.
 */
public class SchemaContent {
    public String schema;
    public String schemaType;
    public List<SchemaReference> references;
}
