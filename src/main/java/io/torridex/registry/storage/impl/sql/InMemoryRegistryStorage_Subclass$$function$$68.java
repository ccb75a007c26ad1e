/*
 * Passes an intercepted call's Long and Handle parameters to
 * storage._lambda$getArtifactVersion$61$$superforward1 and returns its result.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$68 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // Index 0 must already be a Long; an Integer there fails the cast, because no widening
        // happens.
        return this.storage._lambda$getArtifactVersion$61$$superforward1((Long)invParams[0], (Handle)invParams[1]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$68(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
