package io.torridex.registry.ibmcompat.beans;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * A schema with its state: with all its versions, or (in lists) with its latest one.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SchemaInfo {
    public String id;
    public String name;
    public SchemaState state;
    public boolean enabled;
    public List<SchemaVersion> versions;
    public SchemaVersion latest;
}
