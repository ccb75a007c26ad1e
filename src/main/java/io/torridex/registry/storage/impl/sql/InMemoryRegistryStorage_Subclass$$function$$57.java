/*
 * Bridges an intercepted call to storage._lambda$getLogConfiguration$85$$superforward1, passing
 * parameter 0 as a String and parameter 1 as a Handle.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$57 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // A parameter array with fewer than two entries throws ArrayIndexOutOfBoundsException
        // here.
        return this.storage._lambda$getLogConfiguration$85$$superforward1((String)invParams[0], (Handle)invParams[1]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$57(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
