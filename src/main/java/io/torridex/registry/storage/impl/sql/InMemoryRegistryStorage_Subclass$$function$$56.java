/*
 * Unpacks the single String parameter of an intercepted call and forwards it to
 * storage.getLogConfiguration$$superforward1, returning the result.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$56 implements Function {
    /**
     * Set once by the constructor; apply reads it on every call.
     */
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        return this.storage.getLogConfiguration$$superforward1((String)invParams[0]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$56(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
