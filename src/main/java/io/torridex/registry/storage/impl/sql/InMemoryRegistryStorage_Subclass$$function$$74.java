/*
 * Forwards a Long and a Handle from an intercepted call to
 * storage._lambda$isContentExists$135$$superforward1 and returns its result.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$74 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // The Long is cast, not parsed, so a String id at index 0 fails.
        return this.storage._lambda$isContentExists$135$$superforward1((Long)invParams[0], (Handle)invParams[1]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$74(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
