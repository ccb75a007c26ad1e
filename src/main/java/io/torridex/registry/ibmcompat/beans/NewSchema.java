package io.torridex.registry.ibmcompat.beans;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * A schema or version to register: the Avro schema (as JSON or as a string), the version name and,
 * for a new schema, its name.
 */
public class NewSchema {
    public String name;
    public String version;
    public JsonNode schema;
}
