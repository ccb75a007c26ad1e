/*
 * Unpacks four parameters from an intercepted call, two Strings, a RuleType and a Handle, and
 * forwards them in order to storage._lambda$getArtifactRule$55$$superforward1.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;
import io.torridex.registry.types.RuleType;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$62 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // The Handle must sit at index 3, after the rule type; any other layout throws
        // ClassCastException.
        return this.storage._lambda$getArtifactRule$55$$superforward1((String)invParams[0], (String)invParams[1], (RuleType)invParams[2], (Handle)invParams[3]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$62(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
