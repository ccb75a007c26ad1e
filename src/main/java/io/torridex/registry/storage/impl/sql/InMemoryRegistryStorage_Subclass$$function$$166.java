/*
 * Wraps target's deleteAllOrphanedContent$$superforward1 as a Function. apply ignores its input
 * and always returns null, because the call yields no value.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

public class InMemoryRegistryStorage_Subclass$$function$$166 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        target.deleteAllOrphanedContent$$superforward1();
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$166(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
