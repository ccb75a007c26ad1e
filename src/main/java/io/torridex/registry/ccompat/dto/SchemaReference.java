package io.torridex.registry.ccompat.dto;

/**
 * A reference from a schema to a version of another subject, under the name the schema uses.
 */
public class SchemaReference {
    public String name;
    public String subject;
    public Integer version;

    public SchemaReference() {
    }

    public SchemaReference(String name, String subject, Integer version) {
        this.name = name;
        this.subject = subject;
        this.version = version;
    }
}
