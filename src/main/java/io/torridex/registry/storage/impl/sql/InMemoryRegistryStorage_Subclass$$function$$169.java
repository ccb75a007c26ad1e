/*
 * Turns an InvocationContext into target's deleteArtifactRules$$superforward1 call, reading group
 * id from index 0 and artifact id from index 1.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$169 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        String groupId = (String) parameters[0];
        String artifactId = (String) parameters[1];
        target.deleteArtifactRules$$superforward1(groupId, artifactId);
        // Null is returned because the delete call gives back no value.
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$169(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
