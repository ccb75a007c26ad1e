/*
 * Turns an InvocationContext into target's createArtifactRule$$superforward1 call. It unpacks
 * group id, artifact id, RuleType and RuleConfigurationDto from parameter indexes 0 to 3 in that
 * order, and apply always returns null.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.dto.RuleConfigurationDto;
import io.torridex.registry.types.RuleType;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$161 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        // The array needs at least four entries; a shorter one throws
        // ArrayIndexOutOfBoundsException at the first missing index.
        Object[] parameters = invocationContext.getParameters();
        String groupId = (String) parameters[0];
        String artifactId = (String) parameters[1];
        RuleType rule = (RuleType) parameters[2];
        RuleConfigurationDto config = (RuleConfigurationDto) parameters[3];
        target.createArtifactRule$$superforward1(groupId, artifactId, rule, config);
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$161(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
