package io.torridex.registry.ibmcompat.beans;

/**
 * The state of a schema or version: {@code active} or {@code deprecated}.
 */
public class SchemaState {
    public String state;

    public SchemaState() {
    }

    public SchemaState(String state) {
        this.state = state;
    }
}
