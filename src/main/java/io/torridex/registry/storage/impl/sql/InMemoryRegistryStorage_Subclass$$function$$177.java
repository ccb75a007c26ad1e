/*
 * Turns an InvocationContext into target's deleteRoleMapping$$superforward1 call, passing the
 * principal id at index 0 and always returning null.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$177 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        String principalId = (String) parameters[0];
        // Only the principal id is needed here, unlike the three-value create call.
        target.deleteRoleMapping$$superforward1(principalId);
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$177(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
