/*
 * Forwards a String and a Handle from an intercepted call to
 * storage._lambda$isGroupExists$122$$superforward1 and returns its result.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$76 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // A null String at index 0 passes the cast and reaches the storage method as null.
        return this.storage._lambda$isGroupExists$122$$superforward1((String)invParams[0], (Handle)invParams[1]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$76(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
