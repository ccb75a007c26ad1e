package io.torridex.registry.cncf.schemaregistry.beans;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;

/**
 * A schema group of the CNCF API: a registry group whose format is the type of its schemas.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SchemaGroup {
    public String id;
    public String description;
    public String format;
    public Date createdtimeutc;
    public Date updatedtimeutc;
}
