/*
 * Forwards the first parameter of an intercepted call, cast to String, to
 * storage.getRoleMapping$$superforward1 and returns its result.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$58 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        return this.storage.getRoleMapping$$superforward1((String)invParams[0]);
    }

    /**
     * There is no null check, so a null storage only shows up as a NullPointerException when apply
     * runs.
     */
    public InMemoryRegistryStorage_Subclass$$function$$58(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
