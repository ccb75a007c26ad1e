/*
 * Forwards two Strings and a Handle from an intercepted call to
 * storage._lambda$isArtifactExists$121$$superforward1 and returns its result.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$73 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // A wrong type at any index throws ClassCastException before the storage method is called.
        return this.storage._lambda$isArtifactExists$121$$superforward1((String)invParams[0], (String)invParams[1], (Handle)invParams[2]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$73(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
