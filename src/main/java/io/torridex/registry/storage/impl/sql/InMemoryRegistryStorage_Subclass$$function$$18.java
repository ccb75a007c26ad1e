/*
 * Turns an InvocationContext into target's createArtifact$$superforward1 call. It unpacks group
 * id, artifact id, version, artifact type, ContentHandle content and a references List from
 * indexes 0 to 5, and returns the call's result.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.content.ContentHandle;

import java.util.List;
import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$18 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        String groupId = (String) parameters[0];
        String artifactId = (String) parameters[1];
        String version = (String) parameters[2];
        String artifactType = (String) parameters[3];
        ContentHandle artifactContent = (ContentHandle) parameters[4];
        // The raw List cast checks only that the object is a List; its element types are not
        // verified at this point.
        List references = (List) parameters[5];
        return target.createArtifact$$superforward1(groupId, artifactId, version, artifactType, artifactContent, references);
    }

    public InMemoryRegistryStorage_Subclass$$function$$18(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
