/*
 * Wraps target's deleteAllUserData$$superforward1 as a Function. apply ignores its input and
 * always returns null, because the call yields no value.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

public class InMemoryRegistryStorage_Subclass$$function$$167 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        target.deleteAllUserData$$superforward1();
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$167(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
