/*
 * Turns an InvocationContext into target's exportData$$superforward1 call, passing the handler
 * Function from parameter index 0 and always returning null.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$178 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        // The handler is a raw Function, so its argument and result types are not checked by this
        // cast.
        Function handler = (Function) parameters[0];
        target.exportData$$superforward1(handler);
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$178(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
