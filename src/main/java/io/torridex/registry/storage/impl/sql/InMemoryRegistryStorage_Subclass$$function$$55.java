/*
 * Forwards an intercepted call's five parameters, a Set, OrderBy, OrderDirection and two Integers,
 * to storage.searchGroups$$superforward1 and hands back its result as an Object.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.dto.OrderBy;
import io.torridex.registry.storage.dto.OrderDirection;

import java.util.Set;
import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$55 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    /**
     * Any argument that is not an InvocationContext fails the cast with ClassCastException before
     * the storage is reached.
     */
    public Object apply(Object context) {
        Object[] invParams = ((InvocationContext)context).getParameters();
        return this.storage.searchGroups$$superforward1((Set)invParams[0], (OrderBy)invParams[1], (OrderDirection)invParams[2], (Integer)invParams[3], (Integer)invParams[4]);
    }

    public InMemoryRegistryStorage_Subclass$$function$$55(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
