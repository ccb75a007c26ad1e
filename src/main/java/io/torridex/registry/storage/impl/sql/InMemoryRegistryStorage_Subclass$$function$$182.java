/*
 * Turns an InvocationContext into target's importData$$superforward1 call. It reads an
 * EntityInputStream and two Boolean flags from indexes 0 to 2 and returns null.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impexp.EntityInputStream;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$182 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        EntityInputStream stream = (EntityInputStream) parameters[0];
        Boolean preserveGlobalId = (Boolean) parameters[1];
        // Both flags are unboxed when passed to the target's boolean parameters, so a null entry
        // throws NullPointerException at that call.
        Boolean preserveContentId = (Boolean) parameters[2];
        target.importData$$superforward1(stream, preserveGlobalId, preserveContentId);
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$182(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
