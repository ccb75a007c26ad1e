/*
 * Turns an InvocationContext into target's deleteArtifactRule$$superforward1 call. It reads group
 * id, artifact id and RuleType from indexes 0 to 2 and always returns null.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.types.RuleType;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$168 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        String groupId = (String) parameters[0];
        String artifactId = (String) parameters[1];
        // Index 2 must be a RuleType or null; a null passes the cast and reaches the target
        // unchanged.
        RuleType rule = (RuleType) parameters[2];
        target.deleteArtifactRule$$superforward1(groupId, artifactId, rule);
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$168(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
