/*
 * Forwards four parameters, a Handle, a String, a ContentHandle and a List, to the four-argument
 * overload of storage.createOrUpdateContent$$superforward1.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.List;
import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$78 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // The argument count and cast types select this overload; index 1 is a String and index 2
        // a ContentHandle, the reverse of the five-argument form.
        return this.storage.createOrUpdateContent$$superforward1((Handle)invParams[0], (String)invParams[1], (ContentHandle)invParams[2], (List)invParams[3]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$78(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
