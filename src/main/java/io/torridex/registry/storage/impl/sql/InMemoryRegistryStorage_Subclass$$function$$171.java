/*
 * Turns an InvocationContext into target's deleteArtifactVersionMetaData$$superforward1 call, with
 * group id, artifact id and version read from indexes 0 to 2.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$171 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        String groupId = (String) parameters[0];
        String artifactId = (String) parameters[1];
        String version = (String) parameters[2];
        // No value comes back from the target, so apply returns null below.
        target.deleteArtifactVersionMetaData$$superforward1(groupId, artifactId, version);
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$171(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
