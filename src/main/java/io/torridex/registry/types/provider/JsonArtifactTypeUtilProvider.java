/*
 * Treats as JSON Schema any JSON object that has at least one key from a fixed keyword list,
 * parsed with a shared Jackson mapper. Compatibility walks the reader and writer schemas together
 * from the root. It reports names the reader requires that the writer does not, and compares each
 * property present on both sides by its type node, recursing into nested properties only when the
 * types agree. canonicalJson, also used by the Avro provider, reads any JSON and writes it back
 * with map keys sorted. The metadata is the title and description.
 */
package io.torridex.registry.types.provider;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.types.ArtifactType;
import io.torridex.registry.types.InvalidContentException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * JSON Schema: a JSON object carrying at least one schema keyword. Compatibility compares the
 * {@code properties} (recursively), their {@code type} and {@code required}.
 */
public class JsonArtifactTypeUtilProvider implements ArtifactTypeUtilProvider {

    /**
     * FAIL_ON_TRAILING_TOKENS rejects text after the first value, as in '{} {}'. BigDecimal keeps
     * floats such as 0.1 exact when canonicalJson writes them back. ORDER_MAP_ENTRIES_BY_KEYS
     * sorts the keys of the Maps that canonicalJson reads into.
     */
    static final ObjectMapper MAPPER = new ObjectMapper()
            .enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS)
            .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
            .enable(SerializationFeature.ORDER_MAP_ENTRIES_BY_KEYS);

    /**
     * A root object needs only one of these keys to count as a schema: {"title":"x"} alone is
     * refused, while {"type":"object"} is accepted.
     */
    private static final List<String> KEYWORDS = Arrays.asList("$schema", "$id", "$ref", "type", "properties",
            "items", "enum", "const", "allOf", "anyOf", "oneOf", "not", "definitions", "$defs");

    @Override
    public String getArtifactType() {
        return ArtifactType.JSON;
    }

    @Override
    public void addReaderIncompatibilities(ContentHandle reader, ContentHandle writer, Set<String> differences) {
        compare("", parse(reader), parse(writer), differences);
    }

    private static void compare(String path, JsonNode reader, JsonNode writer, Set<String> differences) {
        // path() returns a missing node rather than null for absent keys, so schemas without
        // required or properties simply iterate nothing.
        Set<String> writerRequired = new HashSet<>();
        writer.path("required").forEach(n -> writerRequired.add(n.asText()));
        // Data written without a name the reader requires may lack that field. Names that only the
        // writer requires are not checked.
        for (JsonNode n : reader.path("required")) {
            if (!writerRequired.contains(n.asText())) {
                differences.add("Property '" + path + n.asText() + "' is required by the reader but not by the writer");
            }
        }
        JsonNode readerProps = reader.path("properties");
        JsonNode writerProps = writer.path("properties");
        for (Iterator<String> names = readerProps.fieldNames(); names.hasNext(); ) {
            String name = names.next();
            JsonNode r = readerProps.get(name);
            JsonNode w = writerProps.get(name);
            // Properties that only the reader has are skipped; properties that only the writer has
            // are never visited, because only reader names are iterated.
            if (w == null) {
                continue;
            }
            // Types compare as whole JSON nodes, so "string" differs from ["string","null"]. On a
            // mismatch the subtree is not compared further, and when either side lacks type the
            // comparison recurses instead.
            if (r.has("type") && w.has("type") && !r.get("type").equals(w.get("type"))) {
                differences.add("Property '" + path + name + "' has type " + r.get("type") + " in the reader but "
                        + w.get("type") + " in the writer");
            } else {
                // Nested paths are joined with dots, so property street under address is reported
                // as 'address.street'.
                compare(path + name + ".", r, w, differences);
            }
        }
    }

    @Override
    public ContentHandle canonicalize(ContentHandle content) {
        return canonicalJson(content);
    }

    /** The JSON with keys sorted recursively and no whitespace; the content itself if it is not JSON. */
    static ContentHandle canonicalJson(ContentHandle content) {
        try {
            // Accepts any JSON value, not only schema objects. Output is compact because Jackson
            // does not indent by default, and arrays keep their order.
            return ContentHandle.create(MAPPER.writeValueAsString(MAPPER.readValue(content.content(), Object.class)));
        } catch (JsonProcessingException e) {
            return content;
        }
    }

    @Override
    public ExtractedMetaData extractMetaData(ContentHandle content) {
        try {
            JsonNode schema = parse(content);
            return new ExtractedMetaData(text(schema, "title"), text(schema, "description"));
        } catch (InvalidContentException e) {
            return new ExtractedMetaData(null, null);
        }
    }

    private static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        // An explicit JSON null counts as absent; other values, such as numbers, are returned as
        // their text.
        return value == null || value.isNull() ? null : value.asText();
    }

    @Override
    public JsonNode parse(ContentHandle content) {
        if (content == null || content.isEmpty()) {
            throw new InvalidContentException("JSON Schema content is empty");
        }
        JsonNode node;
        try {
            node = MAPPER.readTree(content.content());
        } catch (JsonProcessingException e) {
            // getOriginalMessage leaves out Jackson's location suffix.
            throw new InvalidContentException("Invalid JSON Schema: " + e.getOriginalMessage(), e);
        }
        // Arrays, strings and numbers parse as JSON but are refused as schemas.
        if (!node.isObject()) {
            throw new InvalidContentException("Invalid JSON Schema: content is not a JSON object");
        }
        for (String keyword : KEYWORDS) {
            if (node.has(keyword)) {
                return node;
            }
        }
        throw new InvalidContentException("Invalid JSON Schema: no schema keyword (such as $schema, type or properties)");
    }
}
