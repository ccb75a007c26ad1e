/*
 * Turns an InvocationContext into a call to target's nextContentId$$superforward1. It passes the
 * Handle taken from the context's parameters and returns the call's result as an Object.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$156 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        // Index 0 must hold a Handle; an object of any other type throws ClassCastException here,
        // while a null passes through unchanged.
        Handle handle = (Handle) parameters[0];
        return target.nextContentId$$superforward1(handle);
    }

    public InMemoryRegistryStorage_Subclass$$function$$156(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
