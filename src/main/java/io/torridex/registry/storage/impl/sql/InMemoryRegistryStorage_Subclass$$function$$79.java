/*
 * Forwards two Strings and a Handle from an intercepted call to
 * storage._lambda$countArtifactVersions$107$$superforward1 and returns its result.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$79 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // Entries beyond index 2 are ignored, and fewer than three entries throw
        // ArrayIndexOutOfBoundsException.
        return this.storage._lambda$countArtifactVersions$107$$superforward1((String)invParams[0], (String)invParams[1], (Handle)invParams[2]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$79(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
