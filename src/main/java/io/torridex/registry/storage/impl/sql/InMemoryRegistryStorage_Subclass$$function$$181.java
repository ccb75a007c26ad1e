/*
 * Turns an InvocationContext into target's importContent$$superforward1 call. It reads a Handle
 * from index 0 and a ContentEntity from index 1, and always returns null.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;
import io.torridex.registry.utils.impexp.ContentEntity;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$181 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        Handle handle = (Handle) parameters[0];
        // The entity follows the Handle by position, so the array needs at least two entries.
        ContentEntity entity = (ContentEntity) parameters[1];
        target.importContent$$superforward1(handle, entity);
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$181(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
