/*
 * Turns an InvocationContext into a call to target's nextGlobalId$$superforward1. It passes the
 * Handle found at parameter index 0 and returns the call's result unchanged as an Object.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$157 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        // A null input passes this cast but then throws NullPointerException on getParameters(); a
        // non-context object throws ClassCastException.
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        Handle handle = (Handle) parameters[0];
        return target.nextGlobalId$$superforward1(handle);
    }

    public InMemoryRegistryStorage_Subclass$$function$$157(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
