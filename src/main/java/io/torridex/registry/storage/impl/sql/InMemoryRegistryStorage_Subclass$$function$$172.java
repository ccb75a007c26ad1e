/*
 * Turns an InvocationContext into target's deleteArtifacts$$superforward1 call, passing the group
 * id found at parameter index 0.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$172 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        String groupId = (String) parameters[0];
        target.deleteArtifacts$$superforward1(groupId);
        // Always null, since the delete call returns nothing.
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$172(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
