/*
 * Wraps a call to target's countTotalArtifactVersions$$superforward1 as a Function. apply ignores
 * its input, so even null is accepted, and returns that call's result boxed as an Object.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

public class InMemoryRegistryStorage_Subclass$$function$$155 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        return target.countTotalArtifactVersions$$superforward1();
    }

    public InMemoryRegistryStorage_Subclass$$function$$155(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
