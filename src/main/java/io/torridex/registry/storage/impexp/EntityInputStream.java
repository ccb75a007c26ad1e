package io.torridex.registry.storage.impexp;

import io.torridex.registry.utils.impexp.Entity;

import java.io.IOException;

/**
 * The entities of an import, one at a time; null once all are read.
 */
public interface EntityInputStream {

    Entity nextEntity() throws IOException;
}
