/*
 * Forwards two Strings and two Integers from an intercepted call to
 * storage.searchVersions$$superforward1, returning the result as an Object.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$71 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // Uses the same order as the Handle-taking searchVersions forward, minus the trailing
        // Handle.
        return this.storage.searchVersions$$superforward1((String)invParams[0], (String)invParams[1], (Integer)invParams[2], (Integer)invParams[3]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$71(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
