/*
 * Implements RegistryStorage in SQL run on handles from HandleFactory; the statements come from a
 * lazily built SqlStatements and are bound with the current tenant id. Writes first call public
 * lookup or existence methods, so that callers get a typed not-found or already-exists error, and
 * then run the insert, update or delete. Content is stored once per hash of its bytes plus its
 * references, and versions point at it by content id. Artifact, version and group deletions end
 * with an orphaned-content sweep. Global and content ids come from per-tenant counter rows, which
 * import raises to the highest imported ids.
 */
package io.torridex.registry.storage.impl.sql;

import io.quarkus.arc.Arc;
import io.quarkus.runtime.StartupEvent;
import io.quarkus.security.identity.SecurityIdentity;
import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.limits.RegistryLimitsService;
import io.torridex.registry.metrics.health.liveness.PersistenceExceptionLivenessApply;
import io.torridex.registry.metrics.health.readiness.PersistenceTimeoutReadinessApply;
import io.torridex.registry.mt.TenantContext;
import io.torridex.registry.storage.ArtifactAlreadyExistsException;
import io.torridex.registry.storage.ArtifactNotFoundException;
import io.torridex.registry.storage.ContentNotFoundException;
import io.torridex.registry.storage.DownloadNotFoundException;
import io.torridex.registry.storage.GroupAlreadyExistsException;
import io.torridex.registry.storage.GroupNotFoundException;
import io.torridex.registry.storage.LogConfigurationNotFoundException;
import io.torridex.registry.storage.NotFoundException;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.RegistryStorageException;
import io.torridex.registry.storage.RoleMappingAlreadyExistsException;
import io.torridex.registry.storage.RoleMappingNotFoundException;
import io.torridex.registry.storage.RuleAlreadyExistsException;
import io.torridex.registry.storage.RuleNotFoundException;
import io.torridex.registry.storage.VersionAlreadyExistsException;
import io.torridex.registry.storage.VersionNotFoundException;
import io.torridex.registry.storage.dto.ArtifactMetaDataDto;
import io.torridex.registry.storage.dto.ArtifactReferenceDto;
import io.torridex.registry.storage.dto.ArtifactSearchResultsDto;
import io.torridex.registry.storage.dto.DownloadContextDto;
import io.torridex.registry.storage.dto.DynamicConfigPropertyDto;
import io.torridex.registry.storage.dto.EditableArtifactMetaDataDto;
import io.torridex.registry.storage.dto.GroupMetaDataDto;
import io.torridex.registry.storage.dto.GroupSearchResultsDto;
import io.torridex.registry.storage.dto.LogConfigurationDto;
import io.torridex.registry.storage.dto.OrderBy;
import io.torridex.registry.storage.dto.OrderDirection;
import io.torridex.registry.storage.dto.RoleMappingDto;
import io.torridex.registry.storage.dto.RuleConfigurationDto;
import io.torridex.registry.storage.dto.SearchFilter;
import io.torridex.registry.storage.dto.StoredArtifactDto;
import io.torridex.registry.storage.dto.VersionSearchResultsDto;
import io.torridex.registry.storage.impexp.EntityInputStream;
import io.torridex.registry.storage.impl.sql.jdb.Handle;
import io.torridex.registry.storage.impl.sql.jdb.HandleFactory;
import io.torridex.registry.types.ArtifactState;
import io.torridex.registry.types.InvalidContentException;
import io.torridex.registry.types.RuleType;
import io.torridex.registry.types.provider.ArtifactTypeUtilProviderFactory;
import io.torridex.registry.types.provider.ExtractedMetaData;
import io.torridex.registry.utils.impexp.ArtifactRuleEntity;
import io.torridex.registry.utils.impexp.ArtifactVersionEntity;
import io.torridex.registry.utils.impexp.ContentEntity;
import io.torridex.registry.utils.impexp.Entity;
import io.torridex.registry.utils.impexp.GlobalRuleEntity;
import io.torridex.registry.utils.impexp.GroupEntity;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.annotation.Priority;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.inject.Inject;
import javax.interceptor.Interceptor;

/**
 * The registry's storage: SQL on the H2 database of the Agroal datasource. Every row belongs to
 * the tenant of the current TenantContext; new artifacts and versions are created within the
 * limits of RegistryLimitsService. The class-level bindings put every non-private method
 * under the two persistence health checks.
 */
@ApplicationScoped
@PersistenceExceptionLivenessApply
@PersistenceTimeoutReadinessApply
public class InMemoryRegistryStorage implements RegistryStorage {

    private static final Logger log = LoggerFactory.getLogger(InMemoryRegistryStorage.class);

    /**
     * Names of the counter rows kept for each tenant by nextSequenceValue: GLOBAL_ID_SEQUENCE
     * numbers versions and CONTENT_ID_SEQUENCE numbers stored contents.
     */
    private static final String GLOBAL_ID_SEQUENCE = "globalId";
    private static final String CONTENT_ID_SEQUENCE = "contentId";
    /**
     * Classpath resource holding the schema; readDdl loads it and onStart runs it when no
     * ARTIFACTS table is found.
     */
    private static final String DDL = "io/torridex/registry/storage/impl/sql/h2.ddl";

    /**
     * Gives the handle that each withHandle callback runs its statements on. Calls nest here: for
     * example, createArtifact calls isArtifactExists, which opens its own withHandle, from inside
     * its callback.
     */
    @Inject
    HandleFactory handles;

    /**
     * Supplies the tenant id that is bound into the tenant-scoped statements.
     */
    @Inject
    TenantContext tenantContext;

    /**
     * Gives the provider for each artifact type, used to canonicalize content and to extract its
     * name and description.
     */
    @Inject
    ArtifactTypeUtilProviderFactory factory;

    /**
     * Read only by currentUser, and only while a request context is active.
     */
    @Inject
    SecurityIdentity securityIdentity;

    /**
     * Consulted before new artifacts, new versions and metadata edits are written, so a rejected
     * change writes nothing.
     */
    @Inject
    RegistryLimitsService limits;

    /**
     * Passed to SqlStatements to build the statements, and logged at startup.
     */
    @ConfigProperty(name = "quarkus.datasource.db-kind", defaultValue = "postgresql")
    String dbKind;

    @ConfigProperty(name = "quarkus.datasource.jdbc.url")
    String jdbcUrl;

    /**
     * When false, onStart does not touch the schema at all.
     */
    @ConfigProperty(name = "registry.sql.init", defaultValue = "true")
    boolean initDB;

    /**
     * Null until the first call of sqlStatements(); code must go through that method rather than
     * read the field.
     */
    private SqlStatements sqlStatements;

    /** Runs before the scheduler starts, so that no scheduled job finds the database empty. */
    void onStart(@Observes @Priority(Interceptor.Priority.PLATFORM_BEFORE - 1) StartupEvent event) {
        log.info("Using the {} database at {}", dbKind, jdbcUrl);
        if (initDB) {
            handles.withHandle(handle -> {
                // The schema counts as missing when the table-count query returns 0 for ARTIFACTS.
                // A database that already has the table is left as it is, so a restart does not
                // rerun the DDL.
                if (handle.queryLong(sqlStatements().selectTableCount(), "ARTIFACTS") == 0) {
                    log.info("Initializing the registry database");
                    // The DDL is split on every semicolon and each piece runs on its own. Blank
                    // pieces, such as the text after the final semicolon, are skipped.
                    for (String statement : readDdl().split(";")) {
                        if (!statement.isBlank()) {
                            handle.execute(statement);
                        }
                    }
                }
                return null;
            });
        }
    }

    /**
     * Builds the statements on first use, by which time dbKind has been injected; later calls
     * return the same instance.
     */
    public SqlStatements sqlStatements() {
        if (sqlStatements == null) {
            sqlStatements = new SqlStatements(dbKind);
        }
        return sqlStatements;
    }

    /**
     * Runs the upgrade step of the given class (an {@link IDbUpgrader}) on the handle.
     */
    public void applyUpgrader(Handle handle, String name) {
        // The class is loaded by name and built through its no-argument constructor. A missing
        // class, a missing constructor or a constructor that throws surfaces as a
        // RegistryStorageException naming the upgrader.
        try {
            ((IDbUpgrader) Class.forName(name).getDeclaredConstructor().newInstance()).upgrade(handle);
        } catch (ReflectiveOperationException e) {
            throw new RegistryStorageException("Unknown database upgrader: " + name, e);
        }
    }

    /**
     * Advances the tenant's named counter and reads it back on the same handle. When the increment
     * statement changes no row, the counter does not exist yet and is inserted at 1. Example: a
     * tenant's first call returns 1, and the next call returns 2.
     */
    public long nextSequenceValue(Handle handle, String sequenceName) {
        if (handle.update(sqlStatements().incrementSequence(), tenantId(), sequenceName) == 0) {
            handle.update(sqlStatements().insertSequence(), tenantId(), sequenceName, 1L);
        }
        return handle.queryLong(sqlStatements().selectSequence(), tenantId(), sequenceName);
    }

    /**
     * Numbers a new version. The counter is kept for each tenant, so two tenants can hold the same
     * global id.
     */
    public long nextGlobalId(Handle handle) {
        return nextSequenceValue(handle, GLOBAL_ID_SEQUENCE);
    }

    /**
     * Numbers a new stored content from the tenant's content counter.
     */
    public long nextContentId(Handle handle) {
        return nextSequenceValue(handle, CONTENT_ID_SEQUENCE);
    }

    /**
     * The given global id when it is usable (positive and free), else a new one.
     */
    public long nextGlobalIdIfInvalid(Handle handle, Long globalId) {
        // Example: null, 0 or -5 get a new id, and 42 already used by a version also gets a new
        // id; an unused 42 is kept.
        if (globalId == null || globalId <= 0 || isGlobalIdExists(globalId)) {
            return nextGlobalId(handle);
        }
        return globalId;
    }

    /**
     * Name and description come from the provider for the type; createVersion stores them, and
     * deleteArtifactVersionMetaData restores them.
     */
    public ExtractedMetaData extractMetaData(String artifactType, ContentHandle content) {
        return factory.getArtifactTypeProvider(artifactType).extractMetaData(content);
    }

    /**
     * Hashes both the content as given and its canonical form, each combined with the references,
     * and then stores through the five-argument overload.
     */
    public Long createOrUpdateContent(Handle handle, String artifactType, ContentHandle content, List<ArtifactReferenceDto> references) {
        ContentHandle canonical = factory.getArtifactTypeProvider(artifactType).canonicalize(content);
        return createOrUpdateContent(handle, content, hash(content, references), hash(canonical, references), references);
    }

    /**
     * Stores the content once per hash: the id of the content already stored under that hash, or
     * of the new row.
     */
    public Long createOrUpdateContent(Handle handle, ContentHandle content, String contentHash, String canonicalHash,
            List<ArtifactReferenceDto> references) {
        // Duplicates are found by contentHash alone. A second upload of the same bytes with the
        // same references returns the first row's id and writes nothing, even when it comes under
        // another artifact.
        Optional<Long> existing = handle.queryOne(sqlStatements().selectContentIdByHash(), rs -> rs.getLong(1), tenantId(), contentHash);
        if (existing.isPresent()) {
            return existing.get();
        }
        // A new id is drawn only for a hash not yet stored, so the content counter advances once
        // per distinct content.
        long contentId = nextContentId(handle);
        // Both hashes are kept so that later lookups can match content either exactly or in
        // canonical form.
        handle.update(sqlStatements().insertContent(), tenantId(), contentId, canonicalHash, contentHash, content.bytes());
        // Null references store no reference rows. Because references are part of the hash, the
        // same bytes with different references become separate rows.
        if (references != null) {
            for (ArtifactReferenceDto ref : references) {
                handle.update(sqlStatements().insertReference(), tenantId(), contentId, ref.groupId, ref.artifactId, ref.version, ref.name);
            }
        }
        return contentId;
    }

    @Override
    public ArtifactMetaDataDto createArtifact(String groupId, String artifactId, String version, String artifactType,
            ContentHandle content, List<ArtifactReferenceDto> references) {
        return handles.withHandle(handle -> {
            // The duplicate check runs before the limits check, and both run before any write, so
            // a rejected create leaves no group or artifact row behind.
            if (isArtifactExists(groupId, artifactId)) {
                throw new ArtifactAlreadyExistsException(groupId, artifactId);
            }
            // The limits check sees the type and content of what will become the first version.
            limits.checkNewArtifact(artifactType, content);
            Date now = new Date();
            // A missing group is created with no description or type; an existing group keeps its
            // metadata.
            if (!isGroupExists(groupId)) {
                handle.update(sqlStatements().insertGroup(), tenantId(), groupId, null, null, currentUser(), now);
            }
            // The artifact row holds the type that createArtifactVersion later reads for every
            // further version.
            handle.update(sqlStatements().insertArtifact(), tenantId(), groupId, artifactId, artifactType, currentUser(), now);
            // The first version goes through the same path as later ones, so naming and numbering
            // work the same way for it.
            return createVersion(handle, groupId, artifactId, version, artifactType, content, references);
        });
    }

    @Override
    public ArtifactMetaDataDto createArtifactVersion(String groupId, String artifactId, String version, ContentHandle content,
            List<ArtifactReferenceDto> references) {
        return handles.withHandle(handle -> {
            // The type comes from the artifact row, not from the caller. An unknown artifact fails
            // here with 404, before the limits check runs.
            String type = handle.queryOne(sqlStatements().selectArtifactTypeForUpdate(), rs -> rs.getString(1), tenantId(), groupId, artifactId)
                    .orElseThrow(() -> new ArtifactNotFoundException(groupId, artifactId));
            limits.checkNewVersion(groupId, artifactId, type, content);
            return createVersion(handle, groupId, artifactId, version, type, content, references);
        });
    }

    /**
     * Shared by both create methods. It runs on the caller's handle, so the version row and its
     * content are written within one withHandle callback.
     */
    private ArtifactMetaDataDto createVersion(Handle handle, String groupId, String artifactId, String version, String type,
            ContentHandle content, List<ArtifactReferenceDto> references) {
        // order is one above the highest stored version order, and it is stored with the version
        // whatever its name.
        int order = (int) handle.queryLong(sqlStatements().selectMaxVersionOrder(), tenantId(), groupId, artifactId) + 1;
        String newVersion = version;
        // With no version name given, numbers are tried from order upward until one is not yet
        // used as a version name. Example: versions 1 and 2 with orders 1 and 2 give order 3 and
        // the name 3; if a version named 3 already existed, 4 would be tried next. With a name
        // given, the loop does not run.
        for (int number = order; newVersion == null; number++) {
            if (handle.queryLong(sqlStatements().selectVersionCount(), tenantId(), groupId, artifactId, String.valueOf(number)) == 0) {
                newVersion = String.valueOf(number);
            }
        }
        // The final name is checked again, which matters for a caller-given name: a taken name
        // fails with 409 before any content or id is written.
        if (handle.queryLong(sqlStatements().selectVersionCount(), tenantId(), groupId, artifactId, newVersion) > 0) {
            throw new VersionAlreadyExistsException(groupId, artifactId, newVersion);
        }
        // Content is stored, or reused, before the version row that points at it.
        long contentId = createOrUpdateContent(handle, type, content, references);
        long globalId = nextGlobalId(handle);
        ExtractedMetaData extracted = extractMetaData(type, content);
        // A new version starts ENABLED, with modifiedBy and modifiedOn null. createdBy is null
        // outside a request and for anonymous callers.
        handle.update(sqlStatements().insertVersion(), tenantId(), globalId, groupId, artifactId, newVersion, order, ArtifactState.ENABLED,
                extracted.getName(), extracted.getDescription(), currentUser(), new Date(), contentId, null, null);
        // Reads the stored row back through editable, so the answer holds the stored values and
        // empty labels and properties.
        return getArtifactVersionMetaData(globalId);
    }

    @Override
    public StoredArtifactDto getArtifact(String groupId, String artifactId) {
        return handles.withHandle(handle -> _lambda$getArtifact$21(groupId, artifactId, handle));
    }

    /**
     * The latest-version query is bound with the tenant, the two ids and ArtifactState.DISABLED. A
     * miss becomes notFound's version or artifact error, with "latest" as the version text.
     */
    StoredArtifactDto _lambda$getArtifact$21(String groupId, String artifactId, Handle handle) {
        return stored(handle, handle.queryOne(sqlStatements().selectLatestVersionContent(), this::storedArtifact,
                tenantId(), groupId, artifactId, ArtifactState.DISABLED))
                .orElseThrow(() -> notFound(groupId, artifactId, "latest"));
    }

    @Override
    public StoredArtifactDto getArtifactVersion(String groupId, String artifactId, String version) {
        return handles.withHandle(handle -> _lambda$getArtifactVersion$63(groupId, artifactId, version, handle));
    }

    /**
     * Looks up the content of one named version; stored() then attaches its references and the
     * referenced contents.
     */
    StoredArtifactDto _lambda$getArtifactVersion$63(String groupId, String artifactId, String version, Handle handle) {
        return stored(handle, handle.queryOne(sqlStatements().selectVersionContent(), this::storedArtifact,
                tenantId(), groupId, artifactId, version))
                .orElseThrow(() -> notFound(groupId, artifactId, version));
    }

    @Override
    public StoredArtifactDto getArtifactVersion(long globalId) {
        return handles.withHandle(handle -> _lambda$getArtifactVersion$61(globalId, handle));
    }

    /**
     * The global id alone identifies the version, so a miss always gives VersionNotFoundException
     * without checking the artifact.
     */
    StoredArtifactDto _lambda$getArtifactVersion$61(Long globalId, Handle handle) {
        return stored(handle, handle.queryOne(sqlStatements().selectVersionContentByGlobalId(), this::storedArtifact, tenantId(), globalId))
                .orElseThrow(() -> new VersionNotFoundException(globalId));
    }

    @Override
    public StoredArtifactDto getContentById(long contentId) {
        // Reads by content id through storedContent, so globalId and version stay null in the
        // result.
        return handles.withHandle(handle -> stored(handle, handle.queryOne(sqlStatements().selectContentById(), this::storedContent,
                tenantId(), contentId)).orElseThrow(() -> new ContentNotFoundException(String.valueOf(contentId))));
    }

    @Override
    public StoredArtifactDto getContentByHash(String contentHash) {
        // The hash must be the one createOrUpdateContent stores, so for content with references it
        // is the hash of the content plus those references.
        return handles.withHandle(handle -> stored(handle, handle.queryOne(sqlStatements().selectContentByHash(), this::storedContent,
                tenantId(), contentHash)).orElseThrow(() -> new ContentNotFoundException(contentHash)));
    }

    @Override
    public ArtifactMetaDataDto getArtifactMetaData(String groupId, String artifactId) {
        // Artifact-level metadata, with the labels and properties of the version whose globalId
        // the row carries.
        return handles.withHandle(handle -> editable(handle, handle.queryOne(sqlStatements().selectArtifactMetaData(), this::metaData, tenantId(),
                groupId, artifactId).orElseThrow(() -> new ArtifactNotFoundException(groupId, artifactId))));
    }

    @Override
    public ArtifactMetaDataDto getArtifactVersionMetaData(String groupId, String artifactId, String version) {
        // A miss goes through notFound, which costs one more query to tell a missing version from
        // a missing artifact.
        return handles.withHandle(handle -> editable(handle, handle.queryOne(sqlStatements().selectVersionMetaData(), this::metaData, tenantId(),
                groupId, artifactId, version).orElseThrow(() -> notFound(groupId, artifactId, version))));
    }

    @Override
    public ArtifactMetaDataDto getArtifactVersionMetaData(long globalId) {
        return handles.withHandle(handle -> editable(handle, handle.queryOne(sqlStatements().selectVersionMetaDataByGlobalId(), this::metaData,
                tenantId(), globalId).orElseThrow(() -> new VersionNotFoundException(globalId))));
    }

    @Override
    public ArtifactMetaDataDto getArtifactVersionMetaData(String groupId, String artifactId, boolean canonical, ContentHandle content,
            List<ArtifactReferenceDto> references) {
        return handles.withHandle(handle -> {
            // The artifact's stored type is used for canonicalization; an unknown artifact gives
            // 404 before any hashing.
            String type = handle.queryOne(sqlStatements().selectArtifactType(), rs -> rs.getString(1), tenantId(), groupId, artifactId)
                    .orElseThrow(() -> new ArtifactNotFoundException(groupId, artifactId));
            // With canonical set, both the compared content and the query switch to the canonical
            // form; the references are hashed in either case. Example: content with no references
            // hashes to its plain SHA-256.
            ContentHandle compared = canonical ? factory.getArtifactTypeProvider(type).canonicalize(content) : content;
            String sql = canonical ? sqlStatements().selectVersionMetaDataByCanonicalHash() : sqlStatements().selectVersionMetaDataByContentHash();
            // Bound with ArtifactState.DISABLED, like the latest-version lookup. The result skips
            // editable, so it carries no labels or properties.
            return handle.queryOne(sql, this::metaData, tenantId(), groupId, artifactId, hash(compared, references), ArtifactState.DISABLED)
                    .orElseThrow(() -> new VersionNotFoundException(groupId, artifactId, "matching the given content"));
        });
    }

    @Override
    public List<ArtifactMetaDataDto> getArtifactVersionsByContentId(long contentId) {
        // Gives every version of the tenant whose row points at this content id, without labels or
        // properties; an unknown id gives an empty list.
        return handles.withHandle(handle -> handle.query(sqlStatements().selectVersionMetaDataByContentId(), this::metaData, tenantId(), contentId));
    }

    @Override
    public List<Long> getContentIdsReferencingArtifact(String groupId, String artifactId, String version) {
        // Gives the ids of contents whose stored references name this group, artifact and version;
        // the list is empty when none do.
        return handles.withHandle(handle -> handle.query(sqlStatements().selectContentIdsReferencingArtifact(), rs -> rs.getLong(1),
                tenantId(), groupId, artifactId, version));
    }

    /**
     * The contents of the referenced versions (the latest one when a reference names none) by
     * reference name, each after the ones it references itself; an unknown reference is invalid content.
     */
    @Override
    public Map<String, ContentHandle> resolveReferences(List<ArtifactReferenceDto> references) {
        // A LinkedHashMap keeps insertion order, so nested references come before the content that
        // uses them. A name seen twice keeps its first position but takes the later value.
        Map<String, ContentHandle> resolved = new LinkedHashMap<>();
        // Null or empty references give an empty map.
        for (ArtifactReferenceDto ref : references == null ? List.<ArtifactReferenceDto>of() : references) {
            ContentHandle content;
            try {
                // A null version resolves to the latest readable version through getArtifact. Both
                // lookups run stored(), so the fetched content already carries its own resolved
                // references.
                content = (ref.version == null ? getArtifact(ref.groupId, ref.artifactId)
                        : getArtifactVersion(ref.groupId, ref.artifactId, ref.version)).content;
            } catch (NotFoundException e) {
                // Any not-found, whether of artifact or version, becomes an
                // InvalidContentException, which the exception mapper answers with 400.
                throw new InvalidContentException("Invalid reference '" + ref.name + "': " + e.getMessage(), e);
            }
            // The referenced content's own references go in first, so the map holds the whole tree
            // flattened. Example: A references B as b, and B references C as c; resolving A's list
            // puts c and then b.
            resolved.putAll(content.references());
            resolved.put(ref.name, content);
        }
        return resolved;
    }

    @Override
    public List<String> getArtifactVersions(String groupId, String artifactId) {
        return handles.withHandle(handle -> {
            // Deleting the last version deletes the artifact, so an artifact always has at least
            // one version and an empty list means no such artifact.
            List<String> versions = handle.query(sqlStatements().selectVersions(), rs -> rs.getString(1), tenantId(), groupId, artifactId);
            if (versions.isEmpty()) {
                throw new ArtifactNotFoundException(groupId, artifactId);
            }
            return versions;
        });
    }

    @Override
    public VersionSearchResultsDto searchVersions(String groupId, String artifactId, Integer offset, Integer limit) {
        return handles.withHandle(handle -> _lambda$searchVersions$59(groupId, artifactId, offset, limit, handle));
    }

    /**
     * The existence check gives 404 instead of an empty page. count covers all versions while
     * versions holds only the page, and limit is bound before offset.
     */
    VersionSearchResultsDto _lambda$searchVersions$59(String groupId, String artifactId, Integer offset, Integer limit, Handle handle) {
        if (!isArtifactExists(groupId, artifactId)) {
            throw new ArtifactNotFoundException(groupId, artifactId);
        }
        VersionSearchResultsDto results = new VersionSearchResultsDto();
        results.count = countArtifactVersions(groupId, artifactId);
        results.versions = handle.query(sqlStatements().selectVersionsMetaData(), this::metaData, tenantId(), groupId, artifactId, limit, offset);
        return results;
    }

    @Override
    public ArtifactSearchResultsDto searchArtifacts(Set<SearchFilter> filters, OrderBy orderBy, OrderDirection direction, int offset, int limit) {
        return handles.withHandle(handle -> {
            // The WHERE text and its parameters are built together, one filter at a time, so each
            // condition's placeholders line up with the values added right after it. The tenant id
            // is the first parameter.
            StringBuilder where = new StringBuilder();
            List<Object> params = new ArrayList<>(List.of(tenantId()));
            for (SearchFilter filter : filters) {
                String condition = sqlStatements().searchCondition(filter.type);
                where.append(condition);
                // A group filter binds the value as given; every other filter binds a lowercased
                // %value% pattern. Example: a name filter "Order" becomes %order%.
                String value = filter.type == SearchFilter.Type.group ? filter.value : "%" + filter.value.toLowerCase() + "%";
                // The value is bound once for each question mark in the condition. Example: a
                // condition with three placeholders gets the value three times.
                for (int i = 0; i < condition.chars().filter(c -> c == '?').count(); i++) {
                    params.add(value);
                }
            }
            ArtifactSearchResultsDto results = new ArtifactSearchResultsDto();
            // The count runs before limit and offset are added, because it must see only the
            // filter parameters. The page query then gets limit and offset last, limit first.
            results.count = handle.queryLong(sqlStatements().countArtifactsSearch(where.toString()), params.toArray());
            params.add(limit);
            params.add(offset);
            // Rows map through metaData, so search hits carry no labels or properties.
            results.artifacts = handle.query(sqlStatements().searchArtifacts(where.toString(), orderBy, direction), this::metaData, params.toArray());
            return results;
        });
    }

    @Override
    public GroupSearchResultsDto searchGroups(Set<SearchFilter> filters, OrderBy orderBy, OrderDirection direction, Integer offset, Integer limit) {
        return handles.withHandle(handle -> _lambda$searchGroups$130(filters, orderBy, direction, offset, limit, handle));
    }

    GroupSearchResultsDto _lambda$searchGroups$130(Set<SearchFilter> filters, OrderBy orderBy, OrderDirection direction, Integer offset,
            Integer limit, Handle handle) {
        // Only a group filter is used, the first one the stream gives if there are several; every
        // other filter type is ignored. With none, % matches all groups. Example: "Payments" gives
        // %payments%.
        String group = filters.stream().filter(f -> f.type == SearchFilter.Type.group).map(f -> "%" + f.value.toLowerCase() + "%")
                .findFirst().orElse("%");
        GroupSearchResultsDto results = new GroupSearchResultsDto();
        // The count and the page use the same pattern; the page query binds limit before offset.
        results.count = handle.queryLong(sqlStatements().countGroups(), tenantId(), group);
        results.groups = handle.query(sqlStatements().searchGroups(orderBy, direction), this::group, tenantId(), group, limit, offset);
        return results;
    }

    @Override
    public void createGroup(GroupMetaDataDto group) {
        handles.withHandle(handle -> {
            // A taken id gives 409 before anything is inserted.
            if (isGroupExists(group.id)) {
                throw new GroupAlreadyExistsException(group.id);
            }
            // An explicit createdBy is kept, otherwise the current user is used. The creation date
            // is always now, and the modified fields are not set here.
            handle.update(sqlStatements().insertGroup(), tenantId(), group.id, group.description, group.artifactsType,
                    group.createdBy == null ? currentUser() : group.createdBy, new Date());
            return null;
        });
    }

    @Override
    public void updateGroupMetaData(GroupMetaDataDto group) {
        // The new values come before the tenant and group id in the parameter list. No changed row
        // means no such group, reported as 404; modifiedBy and modifiedOn are set on every update.
        updateOrThrow(() -> new GroupNotFoundException(group.id), sqlStatements().updateGroup(), group.description, group.artifactsType, currentUser(),
                new Date(), tenantId(), group.id);
    }

    @Override
    public GroupMetaDataDto getGroupMetaData(String groupId) {
        return handles.withHandle(handle -> handle.queryOne(sqlStatements().selectGroup(), this::group, tenantId(), groupId)
                .orElseThrow(() -> new GroupNotFoundException(groupId)));
    }

    @Override
    public void deleteGroup(String groupId) {
        handles.withHandle(handle -> {
            // The group is checked first so that a missing group gives 404 before anything is
            // deleted.
            if (!isGroupExists(groupId)) {
                throw new GroupNotFoundException(groupId);
            }
            // Artifacts are deleted before the group row they belong to, and the orphan sweep runs
            // last.
            handle.update(sqlStatements().deleteArtifactsInGroup(), tenantId(), groupId);
            handle.update(sqlStatements().deleteGroup(), tenantId(), groupId);
            deleteAllOrphanedContent();
            return null;
        });
    }

    /**
     * Unlike deleteGroup, there is no existence check. An unknown or empty group deletes nothing
     * but the orphan sweep, and the group row itself stays.
     */
    public void deleteArtifacts(String groupId) {
        handles.withHandle(handle -> {
            handle.update(sqlStatements().deleteArtifactsInGroup(), tenantId(), groupId);
            deleteAllOrphanedContent();
            return null;
        });
    }

    @Override
    public List<String> deleteArtifact(String groupId, String artifactId) {
        return handles.withHandle(handle -> {
            // Fetched before deleting: it is the 404 check for an unknown artifact and also the
            // list of removed version names returned to the caller.
            List<String> versions = getArtifactVersions(groupId, artifactId);
            handle.update(sqlStatements().deleteArtifact(), tenantId(), groupId, artifactId);
            deleteAllOrphanedContent();
            return versions;
        });
    }

    /**
     * Deletes one version; deleting the last one deletes the artifact.
     */
    @Override
    public void deleteArtifactVersion(String groupId, String artifactId, String version) {
        handles.withHandle(handle -> {
            // Called only for its check: it throws the version or artifact not-found error before
            // anything is deleted.
            getArtifactVersionMetaData(groupId, artifactId, version);
            // Deleting the only remaining version removes the artifact row instead, so no artifact
            // is left without versions; getArtifactVersions relies on that.
            if (countArtifactVersions(groupId, artifactId) == 1) {
                handle.update(sqlStatements().deleteArtifact(), tenantId(), groupId, artifactId);
            } else {
                handle.update(sqlStatements().deleteVersion(), tenantId(), groupId, artifactId, version);
            }
            deleteAllOrphanedContent();
            return null;
        });
    }

    /**
     * Replaces the editable metadata of a version, within the limits.
     */
    @Override
    public void updateArtifactVersionMetaData(String groupId, String artifactId, String version, EditableArtifactMetaDataDto metaData) {
        handles.withHandle(handle -> {
            // The lookup both raises the not-found error and yields the global id that keys labels
            // and properties. It runs before the limits check, so an unknown version is reported
            // as not found.
            long globalId = getArtifactVersionMetaData(groupId, artifactId, version).globalId;
            // The limits check sees the whole new metadata, not the difference from the old.
            limits.checkMetaData(metaData);
            setMetaData(handle, groupId, artifactId, version, globalId, metaData);
            return null;
        });
    }

    /**
     * Puts the editable metadata of a version back to what its content says: its name and
     * description, no labels or properties.
     */
    @Override
    public void deleteArtifactVersionMetaData(String groupId, String artifactId, String version) {
        handles.withHandle(handle -> {
            // The stored type and content give back the extracted name and description; passing
            // null for labels and properties clears them.
            StoredArtifactDto stored = getArtifactVersion(groupId, artifactId, version);
            ExtractedMetaData extracted = extractMetaData(stored.type, stored.content);
            setMetaData(handle, groupId, artifactId, version, stored.globalId,
                    new EditableArtifactMetaDataDto(extracted.getName(), extracted.getDescription(), null, null));
            return null;
        });
    }

    /**
     * Replaces rather than merges: name and description are overwritten, null included, and
     * modifiedBy and modifiedOn are set. All labels and properties of the global id are then
     * deleted and the given ones inserted.
     */
    private void setMetaData(Handle handle, String groupId, String artifactId, String version, long globalId, EditableArtifactMetaDataDto metaData) {
        handle.update(sqlStatements().updateVersionMetaData(), metaData.name, metaData.description, currentUser(), new Date(),
                tenantId(), groupId, artifactId, version);
        handle.update(sqlStatements().deleteLabels(), tenantId(), globalId);
        handle.update(sqlStatements().deleteProperties(), tenantId(), globalId);
        insertLabelsAndProperties(handle, globalId, metaData.labels, metaData.properties);
    }

    private void insertLabelsAndProperties(Handle handle, long globalId, List<String> labels, Map<String, String> properties) {
        // Null labels or properties insert nothing. Rows are written in list order and map
        // iteration order.
        for (String label : labels == null ? List.<String>of() : labels) {
            handle.update(sqlStatements().insertLabel(), tenantId(), globalId, label);
        }
        for (Map.Entry<String, String> property : properties == null ? Map.<String, String>of().entrySet() : properties.entrySet()) {
            handle.update(sqlStatements().insertProperty(), tenantId(), globalId, property.getKey(), property.getValue());
        }
    }

    /**
     * The metadata with the labels and properties of its version.
     */
    private ArtifactMetaDataDto editable(Handle handle, ArtifactMetaDataDto dto) {
        // Costs two queries per call; search and list results skip this step and so carry no
        // labels or properties.
        dto.labels = labels(handle, dto.globalId);
        dto.properties = properties(handle, dto.globalId);
        return dto;
    }

    private List<String> labels(Handle handle, long globalId) {
        return handle.query(sqlStatements().selectLabels(), rs -> rs.getString(1), tenantId(), globalId);
    }

    /**
     * On a duplicate key the later row wins, and the LinkedHashMap keeps the query's row order. An
     * unknown global id gives an empty map.
     */
    private Map<String, String> properties(Handle handle, long globalId) {
        return handle.query(sqlStatements().selectProperties(), rs -> Map.entry(rs.getString(1), rs.getString(2)), tenantId(), globalId).stream()
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (first, second) -> second, LinkedHashMap::new));
    }

    @Override
    public void updateArtifactState(String groupId, String artifactId, String version, ArtifactState state) {
        // A state change with no matching row gives notFound's version or artifact error.
        // modifiedBy and modifiedOn are written along with the state.
        updateOrThrow(() -> notFound(groupId, artifactId, version), sqlStatements().updateVersionState(), state, currentUser(), new Date(),
                tenantId(), groupId, artifactId, version);
    }

    public boolean isArtifactExists(String groupId, String artifactId) {
        return handles.withHandle(handle -> _lambda$isArtifactExists$121(groupId, artifactId, handle));
    }

    /**
     * True when the count is above 0. The public method opens its own handle, so callers can use
     * it from inside their own callbacks.
     */
    Boolean _lambda$isArtifactExists$121(String groupId, String artifactId, Handle handle) {
        return handle.queryLong(sqlStatements().selectArtifactCount(), tenantId(), groupId, artifactId) > 0;
    }

    public boolean isGroupExists(String groupId) {
        return handles.withHandle(handle -> _lambda$isGroupExists$122(groupId, handle));
    }

    /**
     * True when the tenant has a group row with this id.
     */
    Boolean _lambda$isGroupExists$122(String groupId, Handle handle) {
        return handle.queryLong(sqlStatements().selectGroupCount(), tenantId(), groupId) > 0;
    }

    public boolean isContentExists(long contentId) {
        return handles.withHandle(handle -> _lambda$isContentExists$135(contentId, handle));
    }

    /**
     * True when the tenant has a content row with this id; import uses it to decide whether an
     * exported id is free.
     */
    Boolean _lambda$isContentExists$135(Long contentId, Handle handle) {
        return handle.queryLong(sqlStatements().selectContentCount(), tenantId(), contentId) > 0;
    }

    public boolean isGlobalIdExists(long globalId) {
        return handles.withHandle(handle -> _lambda$isGlobalIdExists$136(globalId, handle));
    }

    /**
     * True when a version of the tenant already uses this global id; nextGlobalIdIfInvalid relies
     * on it.
     */
    Boolean _lambda$isGlobalIdExists$136(Long globalId, Handle handle) {
        return handle.queryLong(sqlStatements().selectGlobalIdCount(), tenantId(), globalId) > 0;
    }

    @Override
    public long countArtifacts() {
        // Counts the artifacts of the current tenant only.
        return handles.withHandle(handle -> handle.queryLong(sqlStatements().countArtifacts(), tenantId()));
    }

    @Override
    public long countTotalArtifactVersions() {
        return handles.withHandle(handle -> handle.queryLong(sqlStatements().countTotalVersions(), tenantId()));
    }

    @Override
    public long countArtifactVersions(String groupId, String artifactId) {
        return handles.withHandle(handle -> _lambda$countArtifactVersions$107(groupId, artifactId, handle));
    }

    /**
     * Used by deleteArtifactVersion to spot the last version and by searchVersions for the total.
     */
    Long _lambda$countArtifactVersions$107(String groupId, String artifactId, Handle handle) {
        return handle.queryLong(sqlStatements().countVersions(), tenantId(), groupId, artifactId);
    }

    @Override
    public List<RuleType> getArtifactRules(String groupId, String artifactId) {
        return handles.withHandle(handle -> {
            // The existence check comes first, so a missing artifact gives 404 rather than an
            // empty list.
            if (!isArtifactExists(groupId, artifactId)) {
                throw new ArtifactNotFoundException(groupId, artifactId);
            }
            // Stored rule names are turned back into RuleType constants by name.
            return handle.query(sqlStatements().selectArtifactRules(), rs -> RuleType.valueOf(rs.getString(1)), tenantId(), groupId, artifactId);
        });
    }

    @Override
    public void createArtifactRule(String groupId, String artifactId, RuleType rule, RuleConfigurationDto config) {
        handles.withHandle(handle -> {
            // getArtifactRules also serves as the artifact check, so an unknown artifact gives 404
            // before a duplicate rule gives 409.
            if (getArtifactRules(groupId, artifactId).contains(rule)) {
                throw new RuleAlreadyExistsException(rule);
            }
            return handle.update(sqlStatements().insertArtifactRule(), tenantId(), groupId, artifactId, rule, config.configuration);
        });
    }

    @Override
    public RuleConfigurationDto getArtifactRule(String groupId, String artifactId, RuleType rule) {
        return handles.withHandle(handle -> _lambda$getArtifactRule$55(groupId, artifactId, rule, handle));
    }

    RuleConfigurationDto _lambda$getArtifactRule$55(String groupId, String artifactId, RuleType rule, Handle handle) {
        // When no rule row matches, one more query chooses the error: RuleNotFoundException if the
        // artifact exists, otherwise ArtifactNotFoundException.
        return handle.queryOne(sqlStatements().selectArtifactRule(), rs -> new RuleConfigurationDto(rs.getString(1)), tenantId(), groupId, artifactId, rule)
                .orElseThrow(() -> isArtifactExists(groupId, artifactId) ? new RuleNotFoundException(rule)
                        : new ArtifactNotFoundException(groupId, artifactId));
    }

    @Override
    public void updateArtifactRule(String groupId, String artifactId, RuleType rule, RuleConfigurationDto config) {
        handles.withHandle(handle -> {
            // Called only to raise the right not-found error before the update runs.
            getArtifactRule(groupId, artifactId, rule);
            // The configuration is the first parameter, ahead of the keys that select the row.
            return handle.update(sqlStatements().updateArtifactRule(), config.configuration, tenantId(), groupId, artifactId, rule);
        });
    }

    public void deleteArtifactRule(String groupId, String artifactId, RuleType rule) {
        handles.withHandle(handle -> {
            // Called only so that a missing rule or artifact gives 404 before the delete runs.
            getArtifactRule(groupId, artifactId, rule);
            return handle.update(sqlStatements().deleteArtifactRule(), tenantId(), groupId, artifactId, rule);
        });
    }

    public void deleteArtifactRules(String groupId, String artifactId) {
        handles.withHandle(handle -> {
            // An existing artifact with no rules is not an error; only a missing artifact is.
            if (!isArtifactExists(groupId, artifactId)) {
                throw new ArtifactNotFoundException(groupId, artifactId);
            }
            return handle.update(sqlStatements().deleteArtifactRules(), tenantId(), groupId, artifactId);
        });
    }

    @Override
    public List<RuleType> getGlobalRules() {
        return handles.withHandle(handle -> handle.query(sqlStatements().selectGlobalRules(), rs -> RuleType.valueOf(rs.getString(1)), tenantId()));
    }

    public void createGlobalRule(RuleType rule, RuleConfigurationDto config) {
        handles.withHandle(handle -> {
            // Each rule type may be set once per tenant; a second create gives 409.
            if (getGlobalRules().contains(rule)) {
                throw new RuleAlreadyExistsException(rule);
            }
            return handle.update(sqlStatements().insertGlobalRule(), tenantId(), rule, config.configuration);
        });
    }

    @Override
    public RuleConfigurationDto getGlobalRule(RuleType rule) {
        return handles.withHandle(handle -> _lambda$getGlobalRule$75(rule, handle));
    }

    RuleConfigurationDto _lambda$getGlobalRule$75(RuleType rule, Handle handle) {
        return handle.queryOne(sqlStatements().selectGlobalRule(), rs -> new RuleConfigurationDto(rs.getString(1)), tenantId(), rule)
                .orElseThrow(() -> new RuleNotFoundException(rule));
    }

    @Override
    public void updateGlobalRule(RuleType rule, RuleConfigurationDto config) {
        handles.withHandle(handle -> {
            // The lookup gives 404 for a missing rule before the update runs.
            getGlobalRule(rule);
            return handle.update(sqlStatements().updateGlobalRule(), config.configuration, tenantId(), rule);
        });
    }

    public void deleteGlobalRule(RuleType rule) {
        handles.withHandle(handle -> {
            // The lookup gives 404 for a missing rule before the delete runs.
            getGlobalRule(rule);
            return handle.update(sqlStatements().deleteGlobalRule(), tenantId(), rule);
        });
    }

    public void deleteGlobalRules() {
        // Having no global rules is not an error; the number of deleted rows is not checked.
        handles.withHandle(handle -> handle.update(sqlStatements().deleteGlobalRules(), tenantId()));
    }

    public void createRoleMapping(String principalId, String role, String principalName) {
        handles.withHandle(handle -> {
            // One mapping per principal id per tenant; a second create gives 409 instead of a
            // second row.
            if (handle.queryLong(sqlStatements().selectRoleMappingCount(), tenantId(), principalId) > 0) {
                throw new RoleMappingAlreadyExistsException(principalId);
            }
            return handle.update(sqlStatements().insertRoleMapping(), tenantId(), principalId, role, principalName);
        });
    }

    @Override
    public List<RoleMappingDto> getRoleMappings() {
        return handles.withHandle(handle -> handle.query(sqlStatements().selectRoleMappings(), this::roleMapping, tenantId()));
    }

    @Override
    public RoleMappingDto getRoleMapping(String principalId) {
        return handles.withHandle(handle -> _lambda$getRoleMapping$112(principalId, handle));
    }

    RoleMappingDto _lambda$getRoleMapping$112(String principalId, Handle handle) {
        // A miss gives RoleMappingNotFoundException, answered with 404.
        return handle.queryOne(sqlStatements().selectRoleMapping(), this::roleMapping, tenantId(), principalId)
                .orElseThrow(() -> new RoleMappingNotFoundException(principalId));
    }

    @Override
    public void updateRoleMapping(String principalId, String role) {
        // Only the role changes and the principal name stays. No changed row means no mapping,
        // reported as 404.
        updateOrThrow(() -> new RoleMappingNotFoundException(principalId), sqlStatements().updateRoleMapping(), role, tenantId(), principalId);
    }

    public void deleteRoleMapping(String principalId) {
        // Runs through updateOrThrow, so removing a mapping that is not there gives 404.
        updateOrThrow(() -> new RoleMappingNotFoundException(principalId), sqlStatements().deleteRoleMapping(), tenantId(), principalId);
    }

    @Override
    public List<LogConfigurationDto> listLogConfigurations() {
        return handles.withHandle(handle -> handle.query(sqlStatements().selectLogConfigurations(),
                rs -> new LogConfigurationDto(rs.getString(1), rs.getString(2)), tenantId()));
    }

    @Override
    public LogConfigurationDto getLogConfiguration(String logger) {
        return handles.withHandle(handle -> _lambda$getLogConfiguration$85(logger, handle));
    }

    LogConfigurationDto _lambda$getLogConfiguration$85(String logger, Handle handle) {
        return handle.queryOne(sqlStatements().selectLogConfiguration(), rs -> new LogConfigurationDto(rs.getString(1), rs.getString(2)), tenantId(), logger)
                .orElseThrow(() -> new LogConfigurationNotFoundException(logger));
    }

    @Override
    public void setLogConfiguration(LogConfigurationDto config) {
        // The same upsert statement serves both new and known loggers, with no existence check
        // first.
        handles.withHandle(handle -> handle.update(sqlStatements().upsertLogConfiguration(), tenantId(), config.logger, config.level));
    }

    @Override
    public void removeLogConfiguration(String logger) {
        // Removing an unknown logger gives LogConfigurationNotFoundException, answered with 404.
        updateOrThrow(() -> new LogConfigurationNotFoundException(logger), sqlStatements().deleteLogConfiguration(), tenantId(), logger);
    }

    @Override
    public List<DynamicConfigPropertyDto> getConfigProperties() {
        return handles.withHandle(handle -> handle.query(sqlStatements().selectConfigProperties(),
                rs -> new DynamicConfigPropertyDto(rs.getString(1), rs.getString(2)), tenantId()));
    }

    @Override
    public void setConfigProperty(DynamicConfigPropertyDto property) {
        // Like setLogConfiguration, a single upsert statement with no existence check first.
        handles.withHandle(handle -> handle.update(sqlStatements().upsertConfigProperty(), tenantId(), property.name, property.value));
    }

    public void deleteConfigProperty(String propertyName) {
        handles.withHandle(handle -> handle.update(sqlStatements().deleteConfigProperty(), tenantId(), propertyName));
    }

    @Override
    public String createDownload(DownloadContextDto context) {
        // The id is a random UUID, made before the insert and returned to the caller, who later
        // passes it to consumeDownload.
        String downloadId = UUID.randomUUID().toString();
        // consumeDownload and deleteAllExpiredDownloads compare expires with
        // System.currentTimeMillis(), so it is an epoch time in milliseconds.
        handles.withHandle(handle -> handle.update(sqlStatements().insertDownload(), tenantId(), downloadId, context.expires, context.type));
        return downloadId;
    }

    /**
     * Gives a download once: it is gone after this call, and an expired one is not given.
     */
    @Override
    public DownloadContextDto consumeDownload(String downloadId) {
        return handles.withHandle(handle -> {
            // The current time is bound into the select, so an expired download is not found and
            // gives 404, like an unknown one.
            DownloadContextDto context = handle.queryOne(sqlStatements().selectDownload(), rs -> {
                DownloadContextDto dto = new DownloadContextDto();
                dto.expires = rs.getLong(1);
                dto.type = rs.getString(2);
                return dto;
            }, tenantId(), downloadId, System.currentTimeMillis()).orElseThrow(DownloadNotFoundException::new);
            // The delete makes the download one-time. If it changes no row, another caller removed
            // the download between this select and delete, and this caller also gets 404.
            if (handle.update(sqlStatements().deleteDownload(), tenantId(), downloadId) == 0) {
                throw new DownloadNotFoundException();
            }
            return context;
        });
    }

    public void deleteAllExpiredDownloads() {
        // No tenant parameter is bound here, unlike the other statements in this class.
        handles.withHandle(handle -> handle.update(sqlStatements().deleteExpiredDownloads(), System.currentTimeMillis()));
    }

    public void deleteAllOrphanedContent() {
        // Bound to the current tenant; every artifact, version and group deletion in this class
        // ends with this sweep.
        handles.withHandle(handle -> handle.update(sqlStatements().deleteOrphanedContent(), tenantId()));
    }

    public void deleteAllUserData() {
        handles.withHandle(handle -> {
            // Each statement in the list runs in order, with the tenant id as its only parameter.
            for (String statement : sqlStatements().deleteAllUserData()) {
                handle.update(statement, tenantId());
            }
            return null;
        });
    }

    /**
     * Hands every entity of the tenant to the handler: contents first, then groups, versions and
     * rules, the order an import needs.
     */
    public void exportData(Function<Entity, Void> handler) {
        handles.withHandle(handle -> {
            // Contents go first, each with its reference rows attached, so an import knows each
            // content id before any version points at it.
            handle.query(sqlStatements().selectAllContent(), rs -> {
                ContentEntity entity = new ContentEntity();
                entity.contentId = rs.getLong(1);
                entity.canonicalHash = rs.getString(2);
                entity.contentHash = rs.getString(3);
                entity.contentBytes = rs.getBytes(4);
                return entity;
            }, tenantId()).forEach(entity -> {
                entity.references = references(handle, entity.contentId);
                // The handler's return value is never used.
                handler.apply(entity);
            });
            // Group rows map through group() and are copied field by field into a GroupEntity.
            handle.query(sqlStatements().selectAllGroups(), this::group, tenantId()).forEach(group -> {
                GroupEntity entity = new GroupEntity();
                entity.groupId = group.id;
                entity.description = group.description;
                entity.artifactsType = group.artifactsType;
                entity.createdBy = group.createdBy;
                entity.createdOn = group.createdOn;
                entity.modifiedBy = group.modifiedBy;
                entity.modifiedOn = group.modifiedOn;
                handler.apply(entity);
            });
            // Column 14 holds the version order, after the 13 columns metaData reads. Each row
            // then costs two more queries, through editable, for its labels and properties.
            handle.query(sqlStatements().selectAllVersions(), rs -> Map.entry(metaData(rs), rs.getInt(14)), tenantId()).forEach(row -> {
                ArtifactMetaDataDto version = editable(handle, row.getKey());
                ArtifactVersionEntity entity = new ArtifactVersionEntity();
                entity.globalId = version.globalId;
                entity.groupId = version.groupId;
                entity.artifactId = version.id;
                entity.version = version.version;
                entity.versionOrder = row.getValue();
                entity.artifactType = version.type;
                entity.state = version.state;
                entity.name = version.name;
                entity.description = version.description;
                entity.labels = version.labels;
                entity.properties = version.properties;
                entity.createdBy = version.createdBy;
                entity.createdOn = version.createdOn;
                entity.modifiedBy = version.modifiedBy;
                entity.modifiedOn = version.modifiedOn;
                entity.contentId = version.contentId;
                handler.apply(entity);
            });
            // Artifact rules follow the versions, so their artifacts already exist when an import
            // reaches them.
            handle.query(sqlStatements().selectAllArtifactRules(), rs -> {
                ArtifactRuleEntity entity = new ArtifactRuleEntity();
                entity.groupId = rs.getString(1);
                entity.artifactId = rs.getString(2);
                entity.type = RuleType.valueOf(rs.getString(3));
                entity.configuration = rs.getString(4);
                return entity;
            }, tenantId()).forEach(handler::apply);
            handle.query(sqlStatements().selectAllGlobalRules(), rs -> {
                GlobalRuleEntity entity = new GlobalRuleEntity();
                entity.type = RuleType.valueOf(rs.getString(1));
                entity.configuration = rs.getString(2);
                return entity;
            }, tenantId()).forEach(handler::apply);
            return null;
        });
    }

    /**
     * Imports the entities of an export. Ids are kept when asked and free; otherwise new ones are
     * given, and versions follow their content to its new id.
     */
    public void importData(EntityInputStream entities, boolean preserveGlobalId, boolean preserveContentId) {
        handles.withHandle(handle -> {
            // Maps each exported content id to the id under which its hash is stored in this
            // tenant, so that versions imported later follow their content.
            Map<Long, Long> contentIds = new HashMap<>();
            try {
                // Entities are read until nextEntity returns null. An IOException at any point
                // stops the import and becomes an InvalidContentException, answered with 400.
                for (Entity entity = entities.nextEntity(); entity != null; entity = entities.nextEntity()) {
                    switch (entity.getEntityType()) {
                        case Content:
                            ContentEntity content = (ContentEntity) entity;
                            long exportedId = content.contentId;
                            // A new content id is drawn when ids are not preserved or when the
                            // exported one is already taken.
                            if (!preserveContentId || isContentExists(content.contentId)) {
                                content.contentId = nextContentId(handle);
                            }
                            // importContent skips the insert when the hash is already stored, so
                            // the id recorded next is the one under that hash, not necessarily the
                            // one just chosen.
                            importContent(handle, content);
                            // Example: exported id 7, whose hash is already stored as 12, records
                            // 7 -> 12.
                            contentIds.put(exportedId, handle.queryLong(sqlStatements().selectContentIdByHash(), tenantId(), content.contentHash));
                            break;
                        case Group:
                            GroupEntity group = (GroupEntity) entity;
                            // An existing group keeps its metadata. A new group is inserted with
                            // its creation fields and then updated, because insertGroup sets no
                            // modified fields.
                            if (!isGroupExists(group.groupId)) {
                                handle.update(sqlStatements().insertGroup(), tenantId(), group.groupId, group.description, group.artifactsType,
                                        group.createdBy, group.createdOn);
                                handle.update(sqlStatements().updateGroup(), group.description, group.artifactsType, group.modifiedBy,
                                        group.modifiedOn, tenantId(), group.groupId);
                            }
                            break;
                        case ArtifactVersion:
                            ArtifactVersionEntity version = (ArtifactVersionEntity) entity;
                            // Content ids not seen earlier in this import pass through unchanged.
                            version.contentId = contentIds.getOrDefault(version.contentId, version.contentId);
                            // Preserving keeps a positive, unused global id; without it, every
                            // version gets a fresh one. Example: preserving a global id 5 that is
                            // already taken draws a new id.
                            version.globalId = preserveGlobalId ? nextGlobalIdIfInvalid(handle, version.globalId) : nextGlobalId(handle);
                            importArtifactVersion(handle, version);
                            break;
                        case ArtifactRule:
                            importArtifactRule(handle, (ArtifactRuleEntity) entity);
                            break;
                        // Every remaining entity type is handled as a global rule and written
                        // through the upsert statement.
                        default:
                            GlobalRuleEntity rule = (GlobalRuleEntity) entity;
                            handle.update(sqlStatements().upsertGlobalRule(), tenantId(), rule.type, rule.configuration);
                    }
                }
            } catch (IOException e) {
                throw new InvalidContentException("Import failed: " + e.getMessage(), e);
            }
            // After all entities are read, both counters are raised with the highest ids now
            // stored, so that ids drawn later are compared against the preserved imported ones.
            raiseSequence(handle, GLOBAL_ID_SEQUENCE, handle.queryLong(sqlStatements().selectMaxGlobalId(), tenantId()));
            raiseSequence(handle, CONTENT_ID_SEQUENCE, handle.queryLong(sqlStatements().selectMaxContentId(), tenantId()));
            return null;
        });
    }

    public void importContent(Handle handle, ContentEntity entity) {
        // A hash that is already stored means the content is there, so nothing is written, not
        // even references.
        if (handle.queryLong(sqlStatements().selectContentCountByHash(), tenantId(), entity.contentHash) == 0) {
            handle.update(sqlStatements().insertContent(), tenantId(), entity.contentId, entity.canonicalHash, entity.contentHash, entity.contentBytes);
            if (entity.references != null) {
                for (ArtifactReferenceDto ref : entity.references) {
                    handle.update(sqlStatements().insertReference(), tenantId(), entity.contentId, ref.groupId, ref.artifactId, ref.version, ref.name);
                }
            }
        }
    }

    public void importArtifactVersion(Handle handle, ArtifactVersionEntity entity) {
        // An existing version name stops the import with 409.
        if (handle.queryLong(sqlStatements().selectVersionCount(), tenantId(), entity.groupId, entity.artifactId, entity.version) > 0) {
            throw new VersionAlreadyExistsException(entity.groupId, entity.artifactId, entity.version);
        }
        // Group and artifact rows are created on demand from the version's creation fields. The
        // first imported version of an artifact sets the artifact's type.
        if (!isGroupExists(entity.groupId)) {
            handle.update(sqlStatements().insertGroup(), tenantId(), entity.groupId, null, null, entity.createdBy, entity.createdOn);
        }
        if (!isArtifactExists(entity.groupId, entity.artifactId)) {
            handle.update(sqlStatements().insertArtifact(), tenantId(), entity.groupId, entity.artifactId, entity.artifactType, entity.createdBy,
                    entity.createdOn);
        }
        // The version keeps its exported order, state, creation fields and modification fields
        // instead of the values createVersion would set.
        handle.update(sqlStatements().insertVersion(), tenantId(), entity.globalId, entity.groupId, entity.artifactId, entity.version,
                entity.versionOrder, entity.state, entity.name, entity.description, entity.createdBy, entity.createdOn, entity.contentId,
                entity.modifiedBy, entity.modifiedOn);
        insertLabelsAndProperties(handle, entity.globalId, entity.labels, entity.properties);
    }

    public void importArtifactRule(Handle handle, ArtifactRuleEntity entity) {
        handle.update(sqlStatements().insertArtifactRule(), tenantId(), entity.groupId, entity.artifactId, entity.type, entity.configuration);
    }

    /**
     * A missing counter row is inserted at value. An existing one goes through the raise
     * statement, with value bound as both the first and the last parameter.
     */
    private void raiseSequence(Handle handle, String sequenceName, long value) {
        if (handle.queryLong(sqlStatements().selectSequenceCount(), tenantId(), sequenceName) == 0) {
            handle.update(sqlStatements().insertSequence(), tenantId(), sequenceName, value);
        } else {
            handle.update(sqlStatements().raiseSequence(), value, tenantId(), sequenceName, value);
        }
    }

    /**
     * Runs an update that must change a row; else the given not-found error.
     */
    private void updateOrThrow(Supplier<RuntimeException> notFound, String sql, Object... params) {
        handles.withHandle(handle -> {
            // A count of zero changed rows is the only signal used, and the supplied exception is
            // built only in that case.
            if (handle.update(sql, params) == 0) {
                throw notFound.get();
            }
            return null;
        });
    }

    private String tenantId() {
        // Read on every call, so statements use the tenant of the current context rather than a
        // cached one.
        return tenantContext.tenantId();
    }

    /**
     * The caller's name while a request is served; null for anonymous callers and background jobs.
     */
    private String currentUser() {
        // Checking the request context first keeps securityIdentity from being read while no
        // request is active, such as during startup.
        if (!Arc.container().requestContext().isActive() || securityIdentity.isAnonymous()) {
            return null;
        }
        return securityIdentity.getPrincipal().getName();
    }

    private RuntimeException notFound(String groupId, String artifactId, String version) {
        // Costs one more query to choose between VersionNotFoundException and
        // ArtifactNotFoundException; both give 404.
        if (isArtifactExists(groupId, artifactId)) {
            return new VersionNotFoundException(groupId, artifactId, version);
        }
        return new ArtifactNotFoundException(groupId, artifactId);
    }

    private static String hash(ContentHandle content, List<ArtifactReferenceDto> references) {
        // Without references, the hash is the plain SHA-256 of the content.
        if (references == null || references.isEmpty()) {
            return content.getSha256Hash();
        }
        // References are sorted by name, so their order in the request does not change the hash.
        // Example: refs b=g:y:2 and a=g:x:1 give the text a=g:x:1;b=g:y:2, which is hashed after
        // the content and a newline.
        String refs = references.stream().sorted(Comparator.comparing(ref -> ref.name))
                .map(ref -> ref.name + "=" + ref.groupId + ":" + ref.artifactId + ":" + ref.version).collect(Collectors.joining(";"));
        return ContentHandle.create(content.content() + "\n" + refs).getSha256Hash();
    }

    private static String readDdl() {
        // getResourceAsStream returns null for a missing resource, which makes readAllBytes throw
        // a NullPointerException. That exception is caught and reported as a
        // RegistryStorageException, like an I/O error.
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(DDL)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | NullPointerException e) {
            throw new RegistryStorageException("Cannot read " + DDL, e);
        }
    }

    private List<ArtifactReferenceDto> references(Handle handle, long contentId) {
        return handle.query(sqlStatements().selectReferences(), rs -> new ArtifactReferenceDto(rs.getString(1), rs.getString(2), rs.getString(3),
                rs.getString(4)), tenantId(), contentId);
    }

    /**
     * Changes the found DTO in place; an empty Optional passes through untouched.
     */
    private Optional<StoredArtifactDto> stored(Handle handle, Optional<StoredArtifactDto> found) {
        found.ifPresent(dto -> {
            dto.references = references(handle, dto.contentId);
            try {
                // resolveReferences fetches each referenced version through stored() again, so the
                // whole reference tree gets resolved.
                dto.content = dto.content.withReferences(resolveReferences(dto.references));
            } catch (InvalidContentException e) {
                // a referenced version was deleted since: the content is given as it is stored
            }
        });
        return found;
    }

    /**
     * Columns 1 to 3 are the content part read by storedContent; columns 4 and 5 add the global id
     * and the version.
     */
    private StoredArtifactDto storedArtifact(ResultSet rs) throws SQLException {
        StoredArtifactDto dto = storedContent(rs);
        dto.globalId = rs.getLong(4);
        dto.version = rs.getString(5);
        return dto;
    }

    private StoredArtifactDto storedContent(ResultSet rs) throws SQLException {
        StoredArtifactDto dto = new StoredArtifactDto();
        dto.contentId = rs.getLong(1);
        dto.content = ContentHandle.create(rs.getBytes(2));
        dto.type = rs.getString(3);
        return dto;
    }

    /**
     * The column order 1 to 13 must match every metadata query. exportData reads the version order
     * from column 14, just after these.
     */
    private ArtifactMetaDataDto metaData(ResultSet rs) throws SQLException {
        ArtifactMetaDataDto dto = new ArtifactMetaDataDto();
        dto.groupId = rs.getString(1);
        dto.id = rs.getString(2);
        dto.version = rs.getString(3);
        dto.globalId = rs.getLong(4);
        dto.contentId = rs.getLong(5);
        dto.name = rs.getString(6);
        dto.description = rs.getString(7);
        dto.type = rs.getString(8);
        // The stored state text is turned back into an ArtifactState constant by name.
        dto.state = ArtifactState.valueOf(rs.getString(9));
        dto.createdBy = rs.getString(10);
        dto.createdOn = rs.getTimestamp(11);
        dto.modifiedBy = rs.getString(12);
        dto.modifiedOn = rs.getTimestamp(13);
        return dto;
    }

    private GroupMetaDataDto group(ResultSet rs) throws SQLException {
        GroupMetaDataDto dto = new GroupMetaDataDto();
        dto.id = rs.getString(1);
        dto.description = rs.getString(2);
        dto.artifactsType = rs.getString(3);
        dto.createdBy = rs.getString(4);
        dto.createdOn = rs.getTimestamp(5);
        dto.modifiedBy = rs.getString(6);
        dto.modifiedOn = rs.getTimestamp(7);
        return dto;
    }

    private RoleMappingDto roleMapping(ResultSet rs) throws SQLException {
        RoleMappingDto dto = new RoleMappingDto();
        dto.principalId = rs.getString(1);
        dto.role = rs.getString(2);
        dto.principalName = rs.getString(3);
        return dto;
    }
}
