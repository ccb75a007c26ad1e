/*
 * Reads two String parameters from an intercepted call and forwards them to
 * storage.getArtifact$$superforward1, returning its result unchanged.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$64 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        return this.storage.getArtifact$$superforward1((String)invParams[0], (String)invParams[1]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$64(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
