/*
 * String names of the three artifact types; the private constructor prevents instances.
 */
package io.torridex.registry.types;

public final class ArtifactType {

    public static final String AVRO = "AVRO";
    public static final String JSON = "JSON";
    public static final String PROTOBUF = "PROTOBUF";

    private ArtifactType() {
    }
}
