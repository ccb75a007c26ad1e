/*
 * Adapts an intercepted call into a plain Function: apply reads the call's parameter array and
 * passes its first two entries, a String and a ContentHandle, to
 * storage.extractMetaData$$superforward1, returning that result unchanged.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.content.ContentHandle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$51 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        return this.storage.extractMetaData$$superforward1((String)invParams[0], (ContentHandle)invParams[1]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$51(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
