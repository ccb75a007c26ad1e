/*
 * Parses .proto text with Wire's ProtoParser into a ProtoFileElement. parse on its own checks only
 * syntax, while validate also links the file so that its imports and type references resolve. An
 * import is looked up first among the content's references by its import path, and otherwise in
 * Wire's CoreLoader. Compatibility flattens each file into a map from message name to fields by
 * number, then compares the name and type of each number both sides share. The canonical form is
 * Wire's re-rendering of the parsed file, and the metadata is the package name plus the first
 * top-level message name.
 */
package io.torridex.registry.types.provider;

import com.squareup.wire.schema.CoreLoader;
import com.squareup.wire.schema.ErrorCollector;
import com.squareup.wire.schema.Linker;
import com.squareup.wire.schema.Loader;
import com.squareup.wire.schema.Location;
import com.squareup.wire.schema.ProtoFile;
import com.squareup.wire.schema.internal.parser.FieldElement;
import com.squareup.wire.schema.internal.parser.MessageElement;
import com.squareup.wire.schema.internal.parser.OneOfElement;
import com.squareup.wire.schema.internal.parser.ProtoFileElement;
import com.squareup.wire.schema.internal.parser.ProtoParser;
import com.squareup.wire.schema.internal.parser.TypeElement;
import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.types.ArtifactType;
import io.torridex.registry.types.InvalidContentException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Protocol Buffers {@code .proto} files, parsed with Wire and, to be valid, linked with the files
 * they import: the referenced contents by their names, and Wire's own google/protobuf files.
 * Compatibility compares, per message, the name and type of each field number present in both files.
 */
public class ProtobufArtifactTypeUtilProvider implements ArtifactTypeUtilProvider {

    /**
     * Every top-level parse reports errors against this fixed file name, whatever the content is
     * really called; imported files use their import path instead.
     */
    private static final Location LOCATION = Location.get("content.proto");

    @Override
    public String getArtifactType() {
        return ArtifactType.PROTOBUF;
    }

    @Override
    public void validate(ContentHandle content) {
        // Syntax errors surface here as InvalidContentException, before linking starts.
        ProtoFileElement file = parse(content);
        Loader imports = new Loader() {
            @Override
            public ProtoFile load(String path) {
                // References are keyed by the exact import path, so import "common/types.proto"
                // needs a reference under that key.
                ContentHandle imported = content.references().get(path);
                // A referenced file is only parsed here; if it fails to parse, the exception
                // leaves the linker and is wrapped by the catch below.
                return imported == null ? CoreLoader.INSTANCE.load(path) : ProtoFile.Companion.get(parse(Location.get(path), imported));
            }

            @Override
            public Loader withErrors(ErrorCollector errors) {
                // Returns the same loader, which ignores the ErrorCollector it is given.
                return this;
            }
        };
        try {
            // Links just this file against its imports; errors the linker throws as runtime
            // exceptions become InvalidContentException.
            new Linker(imports, new ErrorCollector(), false, false).link(List.of(ProtoFile.Companion.get(file)));
        } catch (RuntimeException e) {
            throw new InvalidContentException("Invalid Protobuf schema: " + e.getMessage(), e);
        }
    }

    @Override
    public void addReaderIncompatibilities(ContentHandle reader, ContentHandle writer, Set<String> differences) {
        // Invalid content on either side throws before any comparison starts.
        Map<String, Map<Integer, FieldElement>> readerMessages = messages(parse(reader));
        Map<String, Map<Integer, FieldElement>> writerMessages = messages(parse(writer));
        for (Map.Entry<String, Map<Integer, FieldElement>> message : readerMessages.entrySet()) {
            Map<Integer, FieldElement> writerFields = writerMessages.get(message.getKey());
            // A message missing on either side is not reported; only messages with the same dotted
            // name are compared.
            if (writerFields == null) {
                continue;
            }
            for (FieldElement r : message.getValue().values()) {
                // Fields are matched by number, not by name, and a number present in only one file
                // adds nothing.
                FieldElement w = writerFields.get(r.getTag());
                String at = "Field " + r.getTag() + " of message " + message.getKey();
                // A rename at the same number is reported, for example field 2 named 'id' in the
                // reader but 'key' in the writer.
                if (w != null && !r.getName().equals(w.getName())) {
                    differences.add(at + " is named '" + r.getName() + "' in the reader but '" + w.getName() + "' in the writer");
                }
                // Types compare as written text, so int32 differs from sint32, and a short name
                // differs from the fully qualified name of the same type.
                if (w != null && !r.getType().equals(w.getType())) {
                    differences.add(at + " has type " + r.getType() + " in the reader but " + w.getType() + " in the writer");
                }
            }
        }
    }

    /** Fields by number of every message, nested ones included, by dotted name. */
    private static Map<String, Map<Integer, FieldElement>> messages(ProtoFileElement file) {
        Map<String, Map<Integer, FieldElement>> messages = new LinkedHashMap<>();
        collect("", file.getTypes(), messages);
        return messages;
    }

    private static void collect(String prefix, List<TypeElement> types, Map<String, Map<Integer, FieldElement>> out) {
        for (TypeElement type : types) {
            if (type instanceof MessageElement) {
                MessageElement message = (MessageElement) type;
                Map<Integer, FieldElement> fields = new LinkedHashMap<>();
                // Oneof members go into the same map as plain fields; a later field with an
                // already used number replaces the earlier one.
                message.getFields().forEach(f -> fields.put(f.getTag(), f));
                for (OneOfElement oneOf : message.getOneOfs()) {
                    oneOf.getFields().forEach(f -> fields.put(f.getTag(), f));
                }
                // A nested message's key carries its parents' names, as in Outer.Inner; the
                // package is not part of the key.
                out.put(prefix + type.getName(), fields);
            }
            // Recursion runs for every kind of type, so messages nested at any depth are
            // collected.
            collect(prefix + type.getName() + ".", type.getNestedTypes(), out);
        }
    }

    @Override
    public ContentHandle canonicalize(ContentHandle content) {
        try {
            // toSchema re-renders the parsed file in Wire's own layout, so two files that differ
            // only in formatting give the same text.
            return ContentHandle.create(parse(content).toSchema());
        } catch (InvalidContentException e) {
            return content;
        }
    }

    @Override
    public ExtractedMetaData extractMetaData(ContentHandle content) {
        try {
            ProtoFileElement file = parse(content);
            // Only top-level types are searched; the value stays null when the file declares no
            // message.
            String firstMessage = null;
            for (TypeElement type : file.getTypes()) {
                if (type instanceof MessageElement) {
                    firstMessage = type.getName();
                    break;
                }
            }
            // The package name becomes the name and the first message name becomes the
            // description.
            return new ExtractedMetaData(file.getPackageName(), firstMessage);
        } catch (InvalidContentException e) {
            return new ExtractedMetaData(null, null);
        }
    }

    @Override
    public ProtoFileElement parse(ContentHandle content) {
        return parse(LOCATION, content);
    }

    private static ProtoFileElement parse(Location location, ContentHandle content) {
        if (content == null || content.isEmpty()) {
            throw new InvalidContentException("Protobuf content is empty");
        }
        try {
            // Wire reports syntax errors as runtime exceptions, which become
            // InvalidContentException carrying the parser's message.
            return ProtoParser.Companion.parse(location, content.content());
        } catch (RuntimeException e) {
            throw new InvalidContentException("Invalid Protobuf schema: " + e.getMessage(), e);
        }
    }
}
