/*
 * Turns an InvocationContext into target's nextSequenceValue$$superforward1 call. It reads a
 * Handle at index 0 and a sequence name at index 1, and returns the call's result.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$159 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        Handle handle = (Handle) parameters[0];
        // The name is passed on exactly as found; this code checks neither null nor empty strings.
        String sequenceName = (String) parameters[1];
        return target.nextSequenceValue$$superforward1(handle, sequenceName);
    }

    public InMemoryRegistryStorage_Subclass$$function$$159(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
