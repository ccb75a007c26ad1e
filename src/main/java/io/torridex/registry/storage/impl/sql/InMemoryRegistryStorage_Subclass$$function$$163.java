/*
 * Turns an InvocationContext into target's createGroup$$superforward1 call, passing the
 * GroupMetaDataDto at parameter index 0 and always returning null.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.dto.GroupMetaDataDto;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class InMemoryRegistryStorage_Subclass$$function$$163 implements Function {

    private final InMemoryRegistryStorage_Subclass target;

    @Override
    public Object apply(Object input) {
        InvocationContext invocationContext = (InvocationContext)input;
        Object[] parameters = invocationContext.getParameters();
        // Only the first parameter is read; any further entries in the array are ignored.
        GroupMetaDataDto group = (GroupMetaDataDto) parameters[0];
        target.createGroup$$superforward1(group);
        return null;
    }

    public InMemoryRegistryStorage_Subclass$$function$$163(InMemoryRegistryStorage_Subclass target) {
        this.target = target;
    }
}
