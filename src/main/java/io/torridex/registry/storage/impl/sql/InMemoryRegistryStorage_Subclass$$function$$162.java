/*
 * Turns an InvocationContext into target's createGlobalRule$$superforward1 call. It reads a
 * RuleType from index 0 and a RuleConfigurationDto from index 1.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.dto.RuleConfigurationDto;
import io.torridex.registry.types.RuleType;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$162 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        RuleType rule = (RuleType) parameters[0];
        RuleConfigurationDto config = (RuleConfigurationDto) parameters[1];
        target.createGlobalRule$$superforward1(rule, config);
        // Always null, since the rule-creation call returns no value to pass back through the
        // Function.
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$162(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
