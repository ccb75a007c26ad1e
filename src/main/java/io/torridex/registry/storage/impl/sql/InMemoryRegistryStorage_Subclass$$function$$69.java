/*
 * Forwards three Strings and a Handle from an intercepted call to
 * storage._lambda$getArtifactVersion$63$$superforward1, the String-keyed counterpart of the
 * Long-and-Handle forward in function$$68.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$69 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // The parameter order is fixed, with the Handle last at index 3.
        return this.storage._lambda$getArtifactVersion$63$$superforward1((String)invParams[0], (String)invParams[1], (String)invParams[2], (Handle)invParams[3]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$69(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
