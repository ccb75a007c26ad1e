/*
 * Turns an InvocationContext into target's createRoleMapping$$superforward1 call, reading
 * principal id, role and principal name from indexes 0, 1 and 2.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$164 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        String principalId = (String) parameters[0];
        // The three Strings are matched only by position, so a reordered array would pass every
        // cast and silently swap values.
        String role = (String) parameters[1];
        String principalName = (String) parameters[2];
        target.createRoleMapping$$superforward1(principalId, role, principalName);
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$164(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
