package io.torridex.registry.types.provider;

import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.rules.compatibility.CompatibilityLevel;
import io.torridex.registry.types.InvalidContentException;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What the registry knows of one artifact type: validation, compatibility, canonical form and
 * metadata extraction.
 */
public interface ArtifactTypeUtilProvider {

    String getArtifactType();

    /**
     * The content as this type's parser reads it; InvalidContentException when it cannot.
     */
    Object parse(ContentHandle content) throws InvalidContentException;

    /**
     * Refuses content that is not a valid artifact of this type: content that cannot be parsed.
     */
    default void validate(ContentHandle content) throws InvalidContentException {
        parse(content);
    }

    /**
     * The differences that keep a reader of {@code reader} content from reading data written with
     * {@code writer} content; empty when it can, the parse error when either is invalid.
     */
    default Set<String> readerIncompatibilities(ContentHandle reader, ContentHandle writer) {
        Set<String> differences = new LinkedHashSet<>();
        try {
            addReaderIncompatibilities(reader, writer, differences);
        } catch (InvalidContentException e) {
            differences.add(e.getMessage());
        }
        return differences;
    }

    /**
     * Adds the differences of {@link #readerIncompatibilities} to the set; InvalidContentException
     * when either content cannot be parsed.
     */
    void addReaderIncompatibilities(ContentHandle reader, ContentHandle writer, Set<String> differences) throws InvalidContentException;

    /**
     * A form of the content in which formatting (whitespace, key order) no longer matters; the
     * content itself when it cannot be parsed.
     */
    ContentHandle canonicalize(ContentHandle content);

    /**
     * Name and description of the content; empty values when it has none or cannot be parsed.
     */
    ExtractedMetaData extractMetaData(ContentHandle content);

    /**
     * Checks a proposed content against the existing ones (oldest first): the latest only, or
     * all of them for the transitive levels. Backward: the proposed content reads the existing
     * data; forward: the existing content reads the proposed data; full: both.
     */
    default Set<String> checkCompatibility(CompatibilityLevel level, List<ContentHandle> existing, ContentHandle proposed) {
        Set<String> differences = new LinkedHashSet<>();
        if (level == CompatibilityLevel.NONE || existing.isEmpty()) {
            return differences;
        }
        boolean transitive = level.name().endsWith("_TRANSITIVE");
        boolean backward = level.name().startsWith("BACKWARD") || level.name().startsWith("FULL");
        boolean forward = level.name().startsWith("FORWARD") || level.name().startsWith("FULL");
        List<ContentHandle> against = transitive ? existing : existing.subList(existing.size() - 1, existing.size());
        for (ContentHandle old : against) {
            if (backward) {
                differences.addAll(readerIncompatibilities(proposed, old));
            }
            if (forward) {
                differences.addAll(readerIncompatibilities(old, proposed));
            }
        }
        return differences;
    }
}
