package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

/**
 * One step that upgrades stored data, run by name through InMemoryRegistryStorage.applyUpgrader.
 */
public interface IDbUpgrader {

    void upgrade(Handle handle);
}
