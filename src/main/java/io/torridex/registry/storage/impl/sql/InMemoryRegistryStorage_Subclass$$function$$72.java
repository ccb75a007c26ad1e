/*
 * Calls storage.sqlStatements$$superforward1 with no arguments and ignores the apply argument, so
 * any value is accepted, including null.
 */
package io.torridex.registry.storage.impl.sql;

import java.util.function.Function;

public class InMemoryRegistryStorage_Subclass$$function$$72 implements Function {
    private final InMemoryRegistryStorage_Subclass storage;

    public Object apply(Object context) {
        return this.storage.sqlStatements$$superforward1();
    }

    public InMemoryRegistryStorage_Subclass$$function$$72(InMemoryRegistryStorage_Subclass storage) {
        super();
        this.storage = storage;
    }
}
