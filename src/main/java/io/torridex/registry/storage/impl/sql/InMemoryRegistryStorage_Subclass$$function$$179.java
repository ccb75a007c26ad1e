/*
 * Turns an InvocationContext into target's importArtifactRule$$superforward1 call. It reads a
 * Handle from index 0 and an ArtifactRuleEntity from index 1, and returns null.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;
import io.torridex.registry.utils.impexp.ArtifactRuleEntity;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$179 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        Handle handle = (Handle) parameters[0];
        // The entity must sit right after the Handle; swapping their order fails the casts with
        // ClassCastException.
        ArtifactRuleEntity entity = (ArtifactRuleEntity) parameters[1];
        target.importArtifactRule$$superforward1(handle, entity);
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$179(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
