package io.torridex.registry.ccompat.store;

import io.torridex.registry.ccompat.dto.CompatibilityCheckResponse;
import io.torridex.registry.ccompat.dto.Schema;
import io.torridex.registry.ccompat.dto.SchemaContent;
import io.torridex.registry.ccompat.dto.SchemaInfo;
import io.torridex.registry.ccompat.dto.SchemaReference;
import io.torridex.registry.ccompat.dto.SubjectVersion;
import io.torridex.registry.ccompat.rest.CcompatException;
import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.rest.v2.GroupsResourceImpl;
import io.torridex.registry.rules.RulesService;
import io.torridex.registry.rules.compatibility.CompatibilityLevel;
import io.torridex.registry.storage.ArtifactAlreadyExistsException;
import io.torridex.registry.storage.ArtifactNotFoundException;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.RegistryStorageException;
import io.torridex.registry.storage.RuleNotFoundException;
import io.torridex.registry.storage.VersionNotFoundException;
import io.torridex.registry.storage.dto.ArtifactMetaDataDto;
import io.torridex.registry.storage.dto.ArtifactReferenceDto;
import io.torridex.registry.storage.dto.OrderBy;
import io.torridex.registry.storage.dto.OrderDirection;
import io.torridex.registry.storage.dto.RuleConfigurationDto;
import io.torridex.registry.storage.dto.SearchFilter;
import io.torridex.registry.storage.dto.StoredArtifactDto;
import io.torridex.registry.types.ArtifactState;
import io.torridex.registry.types.ArtifactType;
import io.torridex.registry.types.RuleType;
import io.torridex.registry.types.provider.ArtifactTypeUtilProviderFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

/**
 * The ccompat API's operations on the storage: subjects are the artifacts of the default group,
 * their versions the artifact versions, schema ids the content ids, schema references the artifact
 * references and the compatibility level the COMPATIBILITY rule (global or per subject). A soft
 * deleted version is a DISABLED one.
 */
@ApplicationScoped
public class RegistryStorageFacadeImpl {

    public static final String GROUP = "default";

    @Inject
    RegistryStorage storage;

    @Inject
    RulesService rulesService;

    @Inject
    GroupsResourceImpl groups;

    @Inject
    ArtifactTypeUtilProviderFactory factory;

    /**
     * The subjects with a version that is not soft deleted, or all of them.
     */
    public List<String> getSubjects(boolean deleted) {
        return storage.searchArtifacts(Set.of(new SearchFilter(SearchFilter.Type.group, GROUP)), OrderBy.name, OrderDirection.asc, 0,
                Integer.MAX_VALUE).artifacts.stream().map(a -> a.id)
                .filter(subject -> deleted || versions(subject).stream().anyMatch(v -> v.state != ArtifactState.DISABLED))
                .sorted().collect(Collectors.toList());
    }

    /**
     * The versions of the subject that are not soft deleted; subject not found when there is none.
     */
    public List<Integer> getVersions(String subject) throws ArtifactNotFoundException, RegistryStorageException {
        List<Integer> versions = versions(subject).stream().filter(v -> v.state != ArtifactState.DISABLED)
                .map(v -> Integer.valueOf(v.version)).collect(Collectors.toList());
        if (versions.isEmpty()) {
            throw new ArtifactNotFoundException(GROUP, subject);
        }
        return versions;
    }

    /**
     * Registers a schema as a new version of the subject (creating the subject) after the limits
     * and rules accept it; content already registered there (compared in canonical form when
     * {@code normalize}) keeps its version. Returns the schema id.
     */
    public Long createSchema(String subject, String schema, String schemaType, List<SchemaReference> references, boolean normalize)
            throws ArtifactAlreadyExistsException, ArtifactNotFoundException, RegistryStorageException {
        List<ArtifactReferenceDto> refs = refs(references);
        ContentHandle content = validContent(schema, schemaType, refs);
        String type = factory.getArtifactTypeProvider(schemaType == null ? ArtifactType.AVRO : schemaType).getArtifactType();
        if (!storage.isArtifactExists(GROUP, subject)) {
            return groups.createArtifact(GROUP, subject, type, null, content, refs).contentId;
        }
        String subjectType = storage.getArtifactMetaData(GROUP, subject).type;
        if (!type.equals(subjectType)) {
            throw new CcompatException(CcompatException.INCOMPATIBLE, "Schema type " + type + " does not match the type " + subjectType
                    + " of subject '" + subject + "'");
        }
        try {
            ArtifactMetaDataDto existing = storage.getArtifactVersionMetaData(GROUP, subject, normalize, content, refs);
            if (existing.state != ArtifactState.DISABLED) {
                return existing.contentId;
            }
        } catch (VersionNotFoundException e) {
            // new content for this subject
        }
        return groups.createArtifactVersion(GROUP, subject, null, content, refs).contentId;
    }

    public SchemaInfo getSchemaById(int contentId) throws ArtifactNotFoundException, RegistryStorageException {
        StoredArtifactDto stored = storage.getContentById(contentId);
        return new SchemaInfo(stored.content.content(), stored.type, references(stored.references));
    }

    /**
     * The subject versions (not soft deleted) whose schema has this id.
     */
    public List<SubjectVersion> getSubjectVersions(int contentId) {
        if (!storage.isContentExists(contentId)) {
            throw new CcompatException(CcompatException.SCHEMA_NOT_FOUND, "Schema " + contentId + " not found");
        }
        return storage.getArtifactVersionsByContentId(contentId).stream()
                .filter(v -> GROUP.equals(v.groupId) && v.state != ArtifactState.DISABLED)
                .map(v -> new SubjectVersion(v.id, Integer.valueOf(v.version))).collect(Collectors.toList());
    }

    /**
     * The version of the subject holding this schema (compared in canonical form when
     * {@code normalize}), soft deleted or not.
     */
    public Schema getSchema(String subject, SchemaContent schema, boolean normalize) throws ArtifactNotFoundException, RegistryStorageException {
        List<ArtifactReferenceDto> refs = refs(schema == null ? null : schema.references);
        ContentHandle content = validContent(schema == null ? null : schema.schema, schema == null ? null : schema.schemaType, refs);
        try {
            ArtifactMetaDataDto found = storage.getArtifactVersionMetaData(GROUP, subject, normalize, content, refs);
            return schema(subject, storage.getArtifactVersion(found.globalId));
        } catch (VersionNotFoundException e) {
            throw new CcompatException(CcompatException.SCHEMA_NOT_FOUND, "Schema not found under subject '" + subject + "'");
        }
    }

    /**
     * A version of the subject ({@code latest} and {@code -1} name the latest one not soft
     * deleted), soft deleted or not.
     */
    public Schema getSchema(String subject, String version) throws ArtifactNotFoundException, VersionNotFoundException, RegistryStorageException {
        return parseVersionString(subject, version, v -> schema(subject, storage.getArtifactVersion(GROUP, subject, v)));
    }

    /**
     * Soft deletes the subject's versions, or permanently deletes a subject soft deleted before.
     * Returns the versions deleted.
     */
    public List<Integer> deleteSubject(String subject, boolean permanent) throws ArtifactNotFoundException, RegistryStorageException {
        List<ArtifactMetaDataDto> enabled = versions(subject).stream().filter(v -> v.state != ArtifactState.DISABLED).collect(Collectors.toList());
        if (permanent) {
            if (!enabled.isEmpty()) {
                throw new CcompatException(CcompatException.SUBJECT_NOT_SOFT_DELETED,
                        "Subject '" + subject + "' must be soft deleted before it is permanently deleted");
            }
            return storage.deleteArtifact(GROUP, subject).stream().map(Integer::valueOf).collect(Collectors.toList());
        }
        if (enabled.isEmpty()) {
            throw new CcompatException(CcompatException.SUBJECT_SOFT_DELETED,
                    "Subject '" + subject + "' was soft deleted. Set permanent=true to delete permanently");
        }
        enabled.forEach(v -> storage.updateArtifactState(GROUP, subject, v.version, ArtifactState.DISABLED));
        return enabled.stream().map(v -> Integer.valueOf(v.version)).collect(Collectors.toList());
    }

    /**
     * Soft deletes a version, or permanently deletes one soft deleted before. Returns the version.
     */
    public int deleteSchema(String subject, String version, boolean permanent)
            throws ArtifactNotFoundException, VersionNotFoundException, RegistryStorageException {
        return parseVersionString(subject, version, v -> {
            boolean softDeleted = storage.getArtifactVersionMetaData(GROUP, subject, v).state == ArtifactState.DISABLED;
            if (permanent && !softDeleted) {
                throw new CcompatException(CcompatException.VERSION_NOT_SOFT_DELETED,
                        "Version " + v + " of subject '" + subject + "' must be soft deleted before it is permanently deleted");
            }
            if (!permanent && softDeleted) {
                throw new CcompatException(CcompatException.VERSION_SOFT_DELETED,
                        "Version " + v + " of subject '" + subject + "' was soft deleted. Set permanent=true to delete permanently");
            }
            if (permanent) {
                storage.deleteArtifactVersion(GROUP, subject, v);
            } else {
                storage.updateArtifactState(GROUP, subject, v, ArtifactState.DISABLED);
            }
            return Integer.valueOf(v);
        });
    }

    /**
     * The ids of the schemas referencing this version of the subject.
     */
    public List<Long> getContentIdsReferencingArtifact(String subject, String version) {
        return parseVersionString(subject, version, v -> {
            storage.getArtifactVersionMetaData(GROUP, subject, v);
            return storage.getContentIdsReferencingArtifact(GROUP, subject, v);
        });
    }

    /**
     * Tests a schema against one version (not soft deleted) of the subject at the subject's compatibility level.
     */
    public CompatibilityCheckResponse testCompatibilityByVersion(String subject, String version, SchemaContent request, boolean verbose) {
        return parseVersionString(subject, version, v -> {
            if (storage.getArtifactVersionMetaData(GROUP, subject, v).state == ArtifactState.DISABLED) {
                throw new CcompatException(CcompatException.VERSION_NOT_FOUND, "Version " + v + " of subject '" + subject + "' not found");
            }
            return compatibility(subject, request, verbose, List.of(storage.getArtifactVersion(GROUP, subject, v).content));
        });
    }

    /**
     * Tests a schema against the subject's versions (not soft deleted) at its compatibility level:
     * the latest, or all of them for the transitive levels.
     */
    public CompatibilityCheckResponse testCompatibilityBySubjectName(String subject, SchemaContent request, boolean verbose) {
        List<ContentHandle> existing = !storage.isArtifactExists(GROUP, subject) ? List.of() : versions(subject).stream()
                .filter(v -> v.state != ArtifactState.DISABLED).map(v -> storage.getArtifactVersion(v.globalId).content)
                .collect(Collectors.toList());
        return compatibility(subject, request, verbose, existing);
    }

    /**
     * The global rule, or null when there is none.
     */
    public RuleConfigurationDto getGlobalRule(RuleType ruleType) {
        try {
            return storage.getGlobalRule(ruleType);
        } catch (RuleNotFoundException e) {
            return null;
        }
    }

    public void createOrUpdateGlobalRule(RuleType ruleType, RuleConfigurationDto config) {
        rulesService.validateConfiguration(ruleType, config.configuration);
        if (getGlobalRule(ruleType) == null) {
            storage.createGlobalRule(ruleType, config);
        } else {
            storage.updateGlobalRule(ruleType, config);
        }
    }

    public void deleteGlobalRule(RuleType ruleType) {
        storage.deleteGlobalRule(ruleType);
    }

    /**
     * The subject's own rule, or null when it has none.
     */
    public RuleConfigurationDto getArtifactRule(String subject, RuleType ruleType) {
        try {
            return storage.getArtifactRule(GROUP, subject, ruleType);
        } catch (RuleNotFoundException e) {
            return null;
        }
    }

    public void createOrUpdateArtifactRule(String subject, RuleType ruleType, RuleConfigurationDto config) {
        rulesService.validateConfiguration(ruleType, config.configuration);
        if (getArtifactRule(subject, ruleType) == null) {
            storage.createArtifactRule(GROUP, subject, ruleType, config);
        } else {
            storage.updateArtifactRule(GROUP, subject, ruleType, config);
        }
    }

    public void deleteArtifactRule(String subject, RuleType ruleType) {
        storage.deleteArtifactRule(GROUP, subject, ruleType);
    }

    /**
     * Reads a version: {@code latest} and {@code -1} are the subject's latest version not soft
     * deleted, else a number from 1; gives {@code then} the version's name.
     */
    public <T> T parseVersionString(String subject, String versionString, Function<String, T> then) {
        if ("latest".equals(versionString) || "-1".equals(versionString)) {
            List<Integer> versions = getVersions(subject);
            return then.apply(String.valueOf(versions.get(versions.size() - 1)));
        }
        int number;
        try {
            number = Integer.parseInt(versionString);
        } catch (NumberFormatException e) {
            number = 0; // refused below
        }
        if (number >= 1) {
            return then.apply(String.valueOf(number));
        }
        throw new CcompatException(CcompatException.INVALID_VERSION, "The specified version '" + versionString
                + "' is not a valid version id. Allowed values are between [1, 2^31-1] and the string \"latest\"");
    }

    private List<ArtifactMetaDataDto> versions(String subject) {
        return storage.searchVersions(GROUP, subject, 0, Integer.MAX_VALUE).versions;
    }

    private static List<ArtifactReferenceDto> refs(List<SchemaReference> references) {
        if (references != null && references.stream().anyMatch(r -> r.name == null)) {
            throw new CcompatException(CcompatException.INVALID_SCHEMA, "Every reference needs a name");
        }
        return references == null ? List.of() : references.stream()
                .map(r -> new ArtifactReferenceDto(GROUP, r.subject, String.valueOf(r.version), r.name)).collect(Collectors.toList());
    }

    /**
     * The schema with the contents it references, once it is valid.
     */
    private ContentHandle validContent(String schema, String schemaType, List<ArtifactReferenceDto> refs) {
        if (schema == null || schema.isBlank()) {
            throw new CcompatException(CcompatException.INVALID_SCHEMA, "Empty schema");
        }
        ContentHandle content = ContentHandle.create(schema).withReferences(storage.resolveReferences(refs));
        factory.getArtifactTypeProvider(schemaType == null ? ArtifactType.AVRO : schemaType).validate(content);
        return content;
    }

    private CompatibilityCheckResponse compatibility(String subject, SchemaContent request, boolean verbose, List<ContentHandle> existing) {
        String type = request == null || request.schemaType == null ? ArtifactType.AVRO : request.schemaType;
        ContentHandle content = validContent(request == null ? null : request.schema, type, refs(request == null ? null : request.references));
        RuleConfigurationDto rule = storage.isArtifactExists(GROUP, subject) ? getArtifactRule(subject, RuleType.COMPATIBILITY) : null;
        rule = rule == null ? getGlobalRule(RuleType.COMPATIBILITY) : rule;
        Set<String> differences = factory.getArtifactTypeProvider(type).checkCompatibility(rule == null ? CompatibilityLevel.NONE
                : CompatibilityLevel.valueOf(rule.configuration), existing, content);
        return new CompatibilityCheckResponse(differences.isEmpty(), verbose ? new ArrayList<>(differences) : null);
    }

    private static Schema schema(String subject, StoredArtifactDto stored) {
        return new Schema(subject, Integer.valueOf(stored.version), stored.contentId, stored.type, references(stored.references),
                stored.content.content());
    }

    private static List<SchemaReference> references(List<ArtifactReferenceDto> refs) {
        return refs.stream().map(r -> new SchemaReference(r.name, r.artifactId, r.version == null ? null : Integer.valueOf(r.version)))
                .collect(Collectors.toList());
    }
}
