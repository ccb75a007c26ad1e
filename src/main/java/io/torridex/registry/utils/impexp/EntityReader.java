/*
 * Reads entities back one at a time from a zip stream. Each call skips directory entries, takes
 * the entity type from the first folder of the entry name, and has Jackson bind that entry's bytes
 * to the type's class. It returns null once the zip has no more entries.
 */
package io.torridex.registry.utils.impexp;

import com.fasterxml.jackson.databind.ObjectMapper;
import io.torridex.registry.storage.impexp.EntityInputStream;
import io.torridex.registry.types.InvalidContentException;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads the entities of a zip made by {@link EntityWriter}, in the order they were written.
 */
public class EntityReader implements EntityInputStream {

    private final ObjectMapper mapper;
    private final ZipInputStream zip;

    public EntityReader(ObjectMapper mapper, InputStream input) {
        this.mapper = mapper;
        this.zip = new ZipInputStream(input);
    }

    @Override
    public Entity nextEntity() throws IOException {
        ZipEntry entry = zip.getNextEntry();
        while (entry != null && entry.isDirectory()) {
            entry = zip.getNextEntry();
        }
        if (entry == null) {
            return null;
        }
        String name = entry.getName();
        EntityType type;
        try {
            // For Content/3.json the slash is at index 7, so the type is Content. A name without a
            // slash yields an empty prefix, which valueOf rejects, so it ends in the unknown-entry
            // error.
            type = EntityType.valueOf(name.substring(0, Math.max(name.indexOf('/'), 0)));
        } catch (IllegalArgumentException e) {
            throw new InvalidContentException("Unknown entry in the import: " + name);
        }
        // readAllBytes stops at the end of the current entry, so the next call starts on the
        // following entry.
        return mapper.readValue(zip.readAllBytes(), type.entityClass);
    }
}
