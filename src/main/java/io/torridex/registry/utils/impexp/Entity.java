package io.torridex.registry.utils.impexp;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * One exported item of the registry's data.
 */
public abstract class Entity {

    @JsonIgnore
    public abstract EntityType getEntityType();
}
