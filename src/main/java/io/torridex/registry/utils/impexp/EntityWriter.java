/*
 * Streams entities into a zip, with Jackson serializing each one into its own entry inside a
 * folder named after its type. finish must be called after the last entity to write the zip's
 * central directory, and it leaves the underlying stream open.
 */
package io.torridex.registry.utils.impexp;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes an export as a zip: one JSON entry per entity, named {@code <EntityType>/<n>.json}.
 */
public class EntityWriter {

    private final ObjectMapper mapper;
    private final ZipOutputStream zip;
    private int count;

    public EntityWriter(ObjectMapper mapper, OutputStream output) {
        this.mapper = mapper;
        this.zip = new ZipOutputStream(output);
    }

    public Void writeEntity(Entity entity) {
        try {
            // count is incremented first, so numbers start at 1 and never repeat across types, for
            // example Group/1.json followed by Content/2.json.
            zip.putNextEntry(new ZipEntry(entity.getEntityType() + "/" + ++count + ".json"));
            zip.write(mapper.writeValueAsBytes(entity));
            zip.closeEntry();
            return null;
        } catch (IOException e) {
            // Any failure while writing is rethrown unchecked, so callers see no checked
            // exception.
            throw new UncheckedIOException(e);
        }
    }

    public void finish() throws IOException {
        zip.finish();
    }
}
