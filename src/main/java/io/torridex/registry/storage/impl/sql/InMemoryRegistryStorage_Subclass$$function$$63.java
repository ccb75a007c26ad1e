/*
 * Forwards an intercepted call's RuleType and Handle parameters to
 * storage._lambda$getGlobalRule$75$$superforward1, returning its result.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;
import io.torridex.registry.types.RuleType;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$63 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    /**
     * The context is cast before any parameter is read, so a wrong argument type fails before the
     * storage method runs.
     */
    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        return this.storage._lambda$getGlobalRule$75$$superforward1((RuleType)invParams[0], (Handle)invParams[1]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$63(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
