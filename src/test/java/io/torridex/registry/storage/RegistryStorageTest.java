/*
 * Calls the storage bean directly, with no REST layer, to check artifact creation and reading,
 * shared content, version order, the exceptions for duplicates and missing items, and an export
 * fed back through import. Before each test it selects the "storage-test" tenant and then empties
 * it, so every test starts with no data, and afterwards it clears the tenant again.
 */
package io.torridex.registry.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.quarkus.test.junit.QuarkusTest;
import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.mt.TenantContext;
import io.torridex.registry.storage.dto.ArtifactMetaDataDto;
import io.torridex.registry.utils.impexp.Entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The storage bean, in a tenant of its own so that emptying it leaves the other tests' data alone.
 */
@QuarkusTest
public class RegistryStorageTest {

    /**
     * Both schemas are records named R but differ in their field, so they are different content.
     */
    static final String SCHEMA = "{\"type\":\"record\",\"name\":\"R\",\"fields\":[{\"name\":\"a\",\"type\":\"string\"}]}";
    static final String SCHEMA2 = "{\"type\":\"record\",\"name\":\"R\",\"fields\":[{\"name\":\"b\",\"type\":\"int\"}]}";

    @Inject
    RegistryStorage storage;

    @Inject
    TenantContext tenantContext;

    @BeforeEach
    void tenant() {
        // The tenant must be set before deleteAllUserData, which works on the current tenant.
        tenantContext.setContext("storage-test", null);
        storage.deleteAllUserData();
    }

    @AfterEach
    void clear() {
        // Clearing the tenant keeps later code on this thread from running in the storage-test
        // tenant.
        tenantContext.clearContext();
    }

    @Test
    public void storesAndReadsBackAnArtifact() {
        ArtifactMetaDataDto created = storage.createArtifact("g", "a", null, "AVRO", ContentHandle.create(SCHEMA), null);
        // A null version gives "1", and with no namespace the name is just the record name "R".
        assertEquals("1", created.version);
        assertEquals("R", created.name);
        assertEquals(SCHEMA, storage.getArtifact("g", "a").content.content());
        assertEquals(SCHEMA, storage.getArtifactVersion(created.globalId).content.content());
    }

    @Test
    public void storesContentOnceAndOrdersVersions() {
        ArtifactMetaDataDto v1 = storage.createArtifact("g", "a", null, "AVRO", ContentHandle.create(SCHEMA), null);
        ArtifactMetaDataDto other = storage.createArtifact("g", "b", null, "AVRO", ContentHandle.create(SCHEMA), null);
        // Identical content in two artifacts is stored once and shares one content id.
        assertEquals(v1.contentId, other.contentId);
        ArtifactMetaDataDto v2 = storage.createArtifactVersion("g", "a", null, ContentHandle.create(SCHEMA2), null);
        ArtifactMetaDataDto named = storage.createArtifactVersion("g", "a", "x", ContentHandle.create(SCHEMA), null);
        assertEquals(List.of("1", "2", "x"), storage.getArtifactVersions("g", "a"));
        // The named version reuses SCHEMA, so it points at version 1's content again.
        assertEquals(v1.contentId, named.contentId);
        assertEquals("x", storage.getArtifact("g", "a").version);
        storage.deleteArtifactVersion("g", "a", "x");
        // Deleting "x" makes version 2 the latest again.
        assertEquals(v2.globalId, storage.getArtifact("g", "a").globalId);
        assertThrows(VersionNotFoundException.class, () -> storage.getArtifactVersion("g", "a", "x"));
    }

    @Test
    public void refusesDuplicatesAndMissingItems() {
        storage.createArtifact("g", "a", null, "AVRO", ContentHandle.create(SCHEMA), null);
        assertThrows(ArtifactAlreadyExistsException.class, () -> storage.createArtifact("g", "a", null, "AVRO", ContentHandle.create(SCHEMA), null));
        // Version "1" already exists, so a new version with that name is refused even though its
        // content differs.
        assertThrows(VersionAlreadyExistsException.class, () -> storage.createArtifactVersion("g", "a", "1", ContentHandle.create(SCHEMA2), null));
        assertThrows(ArtifactNotFoundException.class, () -> storage.getArtifact("g", "missing"));
        assertThrows(VersionNotFoundException.class, () -> storage.getArtifactVersion("g", "a", "9"));
        assertThrows(GroupNotFoundException.class, () -> storage.getGroupMetaData("missing"));
    }

    @Test
    public void importsAnExportWithTheSameIds() {
        ArtifactMetaDataDto v1 = storage.createArtifact("g", "a", null, "AVRO", ContentHandle.create(SCHEMA), null);
        ArtifactMetaDataDto v2 = storage.createArtifactVersion("g", "a", null, ContentHandle.create(SCHEMA2), null);
        List<Entity> exported = new ArrayList<>();
        // Collects every exported entity in order; the callback's return value is not used here.
        storage.exportData(entity -> {
            exported.add(entity);
            return null;
        });
        storage.deleteAllUserData();
        Iterator<Entity> entities = exported.iterator();
        // The supplier hands back the saved entities one by one, then null when none are left.
        storage.importData(() -> entities.hasNext() ? entities.next() : null, true, true);
        assertEquals(v2.contentId, storage.getArtifactVersionMetaData("g", "a", "2").contentId);
        assertEquals(SCHEMA, storage.getArtifactVersion(v1.globalId).content.content());
        // SCHEMA plus a space is new content; its global id is exactly one more than v2's, so
        // after import the id sequence continues after the imported ids instead of restarting.
        assertEquals(v2.globalId + 1, storage.createArtifactVersion("g", "a", null, ContentHandle.create(SCHEMA + " "), null).globalId);
    }
}
