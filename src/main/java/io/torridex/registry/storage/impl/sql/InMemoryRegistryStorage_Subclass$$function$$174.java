/*
 * Turns an InvocationContext into target's deleteGlobalRule$$superforward1 call, passing the
 * RuleType from parameter index 0 and always returning null.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.types.RuleType;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$174 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        // A null here passes the cast; only a non-RuleType object fails with ClassCastException.
        RuleType rule = (RuleType) parameters[0];
        target.deleteGlobalRule$$superforward1(rule);
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$174(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
