/*
 * Turns an InvocationContext into target's deleteGroup$$superforward1 call, passing the group id
 * at parameter index 0 and always returning null.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$176 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        String groupId = (String) parameters[0];
        // Any entries after index 0 are ignored.
        target.deleteGroup$$superforward1(groupId);
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$176(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
