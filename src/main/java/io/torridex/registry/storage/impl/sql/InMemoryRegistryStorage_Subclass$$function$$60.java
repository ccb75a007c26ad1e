/*
 * Passes an intercepted call's two Strings and a RuleType, read from parameter indexes 0 to 2, to
 * storage.getArtifactRule$$superforward1 and returns its result.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.types.RuleType;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$60 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // Any entries beyond index 2 are ignored; only the first three are read.
        return this.storage.getArtifactRule$$superforward1((String)invParams[0], (String)invParams[1], (RuleType)invParams[2]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$60(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
