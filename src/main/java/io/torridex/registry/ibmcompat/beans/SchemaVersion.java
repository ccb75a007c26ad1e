package io.torridex.registry.ibmcompat.beans;

import java.util.Date;

/**
 * One version of a schema: its id (the global id), its name and its state.
 */
public class SchemaVersion {
    public long id;
    public String name;
    public Date date;
    public SchemaState state;
    public boolean enabled;
}
