/*
 * Turns an InvocationContext into target's applyUpgrader$$superforward1 call, with a Handle at
 * parameter index 0 and a name String at index 1.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$160 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        Handle handle = (Handle) parameters[0];
        String name = (String) parameters[1];
        target.applyUpgrader$$superforward1(handle, name);
        // The target call yields no value, so null is returned to meet Function's Object result
        // type.
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$160(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
