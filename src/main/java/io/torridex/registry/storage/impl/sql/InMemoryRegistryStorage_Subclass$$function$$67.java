/*
 * Forwards two String parameters and a Handle from an intercepted call to
 * storage._lambda$getArtifact$21$$superforward1 and returns its result.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$67 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // A non-String value at index 0 or 1 throws ClassCastException and is never converted.
        return this.storage._lambda$getArtifact$21$$superforward1((String)invParams[0], (String)invParams[1], (Handle)invParams[2]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$67(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
