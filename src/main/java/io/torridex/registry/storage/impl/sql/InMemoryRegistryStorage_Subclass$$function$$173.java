/*
 * Turns an InvocationContext into target's deleteConfigProperty$$superforward1 call, passing the
 * property name from parameter index 0 and always returning null.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$173 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        // A non-String at index 0 throws ClassCastException; a null is passed on unchanged.
        String propertyName = (String) parameters[0];
        target.deleteConfigProperty$$superforward1(propertyName);
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$173(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
