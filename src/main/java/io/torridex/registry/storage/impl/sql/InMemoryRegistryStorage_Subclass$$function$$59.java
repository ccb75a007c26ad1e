/*
 * Maps an intercepted call's String and Handle parameters, in that order, onto
 * storage._lambda$getRoleMapping$112$$superforward1 and returns what it gives.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$59 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // The parameter order is fixed: index 0 is read as a String and index 1 as a Handle, so
        // swapped entries fail the casts.
        return this.storage._lambda$getRoleMapping$112$$superforward1((String)invParams[0], (Handle)invParams[1]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$59(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
