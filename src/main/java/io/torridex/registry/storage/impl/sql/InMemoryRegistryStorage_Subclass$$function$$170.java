/*
 * Turns an InvocationContext into target's deleteArtifactVersion$$superforward1 call, reading
 * group id, artifact id and version from indexes 0, 1 and 2.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$170 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        String groupId = (String) parameters[0];
        String artifactId = (String) parameters[1];
        // All three arguments are Strings matched only by position, so their order in the array
        // must be group, artifact, version.
        String version = (String) parameters[2];
        target.deleteArtifactVersion$$superforward1(groupId, artifactId, version);
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$170(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
