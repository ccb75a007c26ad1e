/*
 * Forwards the single RuleType parameter of an intercepted call to
 * storage.getGlobalRule$$superforward1, returning its result as an Object.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.types.RuleType;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$61 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // A null first parameter passes the cast and reaches the storage method as null.
        return this.storage.getGlobalRule$$superforward1((RuleType)invParams[0]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$61(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
