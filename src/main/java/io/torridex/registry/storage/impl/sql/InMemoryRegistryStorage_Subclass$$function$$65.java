/*
 * Forwards the first three parameters of an intercepted call, each cast to String, to the
 * three-String overload of storage.getArtifactVersion$$superforward1 and returns its result.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$65 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        return this.storage.getArtifactVersion$$superforward1((String)invParams[0], (String)invParams[1], (String)invParams[2]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$65(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
