/*
 * Turns an InvocationContext into target's nextGlobalIdIfInvalid$$superforward1 call. It reads a
 * Handle and a Long from the context's parameters by position and returns the call's result.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$158 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        Handle handle = (Handle) parameters[0];
        // The value is kept as a boxed Long, so a null at index 1 is handed to the target instead
        // of failing an unboxing step here.
        Long globalId = (Long) parameters[1];
        return target.nextGlobalIdIfInvalid$$superforward1(handle, globalId);
    }

    public InMemoryRegistryStorage_Subclass$$function$$158(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
