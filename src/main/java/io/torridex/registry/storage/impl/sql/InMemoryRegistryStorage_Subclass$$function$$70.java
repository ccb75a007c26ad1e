/*
 * Unpacks two Strings, two Integers and a Handle from an intercepted call and forwards them to
 * storage._lambda$searchVersions$59$$superforward1.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$70 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // Only the first five entries are read, and the Handle must be the fifth.
        return this.storage._lambda$searchVersions$59$$superforward1((String)invParams[0], (String)invParams[1], (Integer)invParams[2], (Integer)invParams[3], (Handle)invParams[4]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$70(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
