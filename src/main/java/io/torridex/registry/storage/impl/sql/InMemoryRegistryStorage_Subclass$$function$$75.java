/*
 * Forwards a Long and a Handle from an intercepted call to
 * storage._lambda$isGlobalIdExists$136$$superforward1, with the same parameter shape as the
 * isContentExists forward and a different target method.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$75 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // Index 0 must hold a Long and index 1 a Handle; entries after that are not read.
        return this.storage._lambda$isGlobalIdExists$136$$superforward1((Long)invParams[0], (Handle)invParams[1]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$75(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
