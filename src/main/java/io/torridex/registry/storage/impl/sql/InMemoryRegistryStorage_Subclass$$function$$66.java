/*
 * Forwards a single Long parameter of an intercepted call to
 * storage.getArtifactVersion$$superforward1, where the Long is unboxed to the long globalId
 * parameter of the one-argument overload.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$66 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        return this.storage.getArtifactVersion$$superforward1((Long)invParams[0]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$66(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
