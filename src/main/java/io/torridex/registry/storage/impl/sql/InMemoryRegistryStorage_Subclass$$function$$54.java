/*
 * Turns an InvocationContext into a call on storage._lambda$searchGroups$130$$superforward1,
 * handing over six positional parameters in their original order and returning the result.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.dto.OrderBy;
import io.torridex.registry.storage.dto.OrderDirection;
import io.torridex.registry.storage.impl.sql.jdb.Handle;

import java.util.Set;
import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$54 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        // Position matters: index 5 must hold a Handle and indexes 3 and 4 Integers, or the cast
        // throws ClassCastException; null entries pass the casts untouched.
        return this.storage._lambda$searchGroups$130$$superforward1((Set)invParams[0], (OrderBy)invParams[1], (OrderDirection)invParams[2], (Integer)invParams[3], (Integer)invParams[4], (Handle)invParams[5]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$54(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
