/*
 * Parses Avro schemas with Avro's Schema.Parser, first feeding the same parser each referenced
 * content so that the named types those references define resolve in the main schema.
 * Compatibility uses Avro's SchemaCompatibility reader/writer check. The canonical form reuses the
 * JSON provider's key-sorted output, and the metadata is the schema's full name and doc. Parse
 * failures of every kind become InvalidContentException, which extractMetaData turns into empty
 * values.
 */
package io.torridex.registry.types.provider;

import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.types.ArtifactType;
import io.torridex.registry.types.InvalidContentException;
import org.apache.avro.Schema;
import org.apache.avro.SchemaCompatibility;

import java.util.Set;

/**
 * Apache Avro schemas, parsed after the schemas they reference (which define the named types they
 * use); compatibility is Avro's own reader/writer check.
 */
public class AvroArtifactTypeUtilProvider implements ArtifactTypeUtilProvider {

    @Override
    public String getArtifactType() {
        return ArtifactType.AVRO;
    }

    @Override
    public void addReaderIncompatibilities(ContentHandle reader, ContentHandle writer, Set<String> differences) {
        for (SchemaCompatibility.Incompatibility i : SchemaCompatibility
                .checkReaderWriterCompatibility(parse(reader), parse(writer)).getResult().getIncompatibilities()) {
            // Each incompatibility Avro reports becomes one message that includes its location in
            // the schema.
            differences.add(i.getMessage() + " (at " + i.getLocation() + ")");
        }
    }

    @Override
    public ContentHandle canonicalize(ContentHandle content) {
        return JsonArtifactTypeUtilProvider.canonicalJson(content);
    }

    @Override
    public ExtractedMetaData extractMetaData(ContentHandle content) {
        try {
            Schema schema = parse(content);
            // The description is null when the schema has no doc.
            return new ExtractedMetaData(schema.getFullName(), schema.getDoc());
        } catch (InvalidContentException e) {
            return new ExtractedMetaData(null, null);
        }
    }

    @Override
    public Schema parse(ContentHandle content) {
        if (content == null || content.isEmpty()) {
            throw new InvalidContentException("Avro schema content is empty");
        }
        try {
            Schema.Parser parser = new Schema.Parser();
            // A single parser remembers the names each reference defines, so the main schema can
            // then use them; a reference that uses a name from another must be parsed after it.
            for (ContentHandle reference : content.references().values()) {
                parser.parse(reference.content());
            }
            return parser.parse(content.content());
        } catch (RuntimeException e) {
            throw new InvalidContentException("Invalid Avro schema: " + e.getMessage(), e);
        }
    }
}
