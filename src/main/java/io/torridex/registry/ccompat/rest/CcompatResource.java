package io.torridex.registry.ccompat.rest;

import io.torridex.registry.ccompat.store.RegistryStorageFacadeImpl;

import javax.inject.Inject;

/**
 * Base of the ccompat resources; v6 and v7 resources extend the same bases and add only their
 * path and the endpoints of their own version.
 */
public abstract class CcompatResource {

    /** The media types answered, the API's own first; no space after the commas, which RESTEasy does not trim. */
    public static final String MEDIA_TYPES = "application/vnd.schemaregistry.v1+json,application/vnd.schemaregistry+json; qs=0.9,"
            + "application/json; qs=0.5";

    @Inject
    protected RegistryStorageFacadeImpl facade;
}
