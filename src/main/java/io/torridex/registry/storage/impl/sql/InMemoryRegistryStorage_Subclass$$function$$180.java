/*
 * Turns an InvocationContext into target's importArtifactVersion$$superforward1 call. It reads a
 * Handle from index 0 and an ArtifactVersionEntity from index 1, and always returns null.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;
import io.torridex.registry.utils.impexp.ArtifactVersionEntity;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$180 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        Handle handle = (Handle) parameters[0];
        // The entity is passed to the target exactly as found; a null here is not rejected by this
        // code.
        ArtifactVersionEntity entity = (ArtifactVersionEntity) parameters[1];
        target.importArtifactVersion$$superforward1(handle, entity);
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$180(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
