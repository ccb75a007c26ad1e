/*
 * Keeps one provider per artifact type in a LinkedHashMap that is filled once in the constructor
 * and keyed by each provider's own getArtifactType name. Lookups by name ignore case and fail with
 * InvalidArtifactTypeException for a null or unknown name. determineArtifactType instead calls
 * each provider's validate in insertion order and returns the type of the first one that does not
 * throw.
 */
package io.torridex.registry.types.provider;

import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.types.InvalidArtifactTypeException;
import io.torridex.registry.types.InvalidContentException;

import javax.enterprise.context.ApplicationScoped;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The providers of the supported artifact types, by type name.
 */
@ApplicationScoped
public class ArtifactTypeUtilProviderFactory {

    /** In the order tried by {@link #determineArtifactType(ContentHandle)}. */
    private final Map<String, ArtifactTypeUtilProvider> providers = new LinkedHashMap<>();

    public ArtifactTypeUtilProviderFactory() {
        // Insertion order is the detection order. An Avro schema such as {"type":"record",...}
        // also carries the JSON Schema keyword type, so Avro has to stay ahead of JSON here.
        add(new AvroArtifactTypeUtilProvider());
        add(new ProtobufArtifactTypeUtilProvider());
        add(new JsonArtifactTypeUtilProvider());
    }

    private void add(ArtifactTypeUtilProvider provider) {
        providers.put(provider.getArtifactType(), provider);
    }

    public ArtifactTypeUtilProvider getArtifactTypeProvider(String type) {
        // Upper-cases with Locale.ROOT, so "avro" finds AVRO under any default locale; a null type
        // skips the lookup and reaches the exception.
        ArtifactTypeUtilProvider provider = type == null ? null : providers.get(type.toUpperCase(Locale.ROOT));
        if (provider == null) {
            throw new InvalidArtifactTypeException("Unsupported artifact type: " + type);
        }
        return provider;
    }

    public List<String> getAllArtifactTypes() {
        // Returns a new list in registration order, so changes to it do not reach the map.
        return new ArrayList<>(providers.keySet());
    }

    /** The first type (AVRO, PROTOBUF, JSON) whose provider accepts the content. */
    public String determineArtifactType(ContentHandle content) {
        for (ArtifactTypeUtilProvider provider : providers.values()) {
            try {
                // Only InvalidContentException moves on to the next provider; any other exception
                // from validate stops detection and propagates.
                provider.validate(content);
                return provider.getArtifactType();
            } catch (InvalidContentException e) {
                // try the next type
            }
        }
        throw new InvalidArtifactTypeException("Cannot determine the artifact type of the content");
    }
}
