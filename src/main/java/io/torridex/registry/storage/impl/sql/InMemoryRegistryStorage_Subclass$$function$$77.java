/*
 * Forwards five parameters, a Handle, a ContentHandle, two Strings and a List, to the
 * five-argument storage.createOrUpdateContent$$superforward1; here the Handle comes first, as in
 * the other direct forwards, unlike the _lambda$ forwards, which take it last.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.List;
import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$77 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // The List is cast raw, so its element type is not checked here.
        return this.storage.createOrUpdateContent$$superforward1((Handle)invParams[0], (ContentHandle)invParams[1], (String)invParams[2], (String)invParams[3], (List)invParams[4]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$77(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
