/*
 * Declares every read and write the registry APIs make on groups, artifacts, versions, contents,
 * rules, role mappings, log levels, dynamic properties and downloads, plus export and import;
 * InMemoryRegistryStorage implements it in SQL. Artifacts are addressed by group id and artifact
 * id. Versions are addressed by those two ids plus a version name, or by a global id, and contents
 * by content id or hash. In that implementation a missing item raises a NotFoundException subclass
 * and a duplicate create raises an AlreadyExistsException subclass. RegistryExceptionMapperService
 * answers these with 404 and 409.
 */
package io.torridex.registry.storage;

import io.torridex.registry.content.ContentHandle;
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
import io.torridex.registry.types.ArtifactState;
import io.torridex.registry.types.RuleType;
import io.torridex.registry.utils.impexp.Entity;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The registry's data, as the APIs use it. Everything is read and written for the current tenant,
 * except that expired downloads are deleted for all tenants.
 */
public interface RegistryStorage {

    /**
     * version may be null, and then the next free number is chosen. The type given here is fixed
     * for all later versions of the artifact.
     */
    ArtifactMetaDataDto createArtifact(String groupId, String artifactId, String version, String artifactType, ContentHandle content,
            List<ArtifactReferenceDto> references);

    /**
     * There is no type parameter: the new version takes the type stored on the artifact.
     */
    ArtifactMetaDataDto createArtifactVersion(String groupId, String artifactId, String version, ContentHandle content,
            List<ArtifactReferenceDto> references);

    /**
     * Gives the content of the latest readable version, with references resolved the same way as
     * the lookup by version name.
     */
    StoredArtifactDto getArtifact(String groupId, String artifactId);

    StoredArtifactDto getArtifactVersion(String groupId, String artifactId, String version);

    /**
     * Same result as the lookup by coordinates, but keyed by the global id, which is unique within
     * a tenant.
     */
    StoredArtifactDto getArtifactVersion(long globalId);

    /**
     * Gives content without version details, so globalId and version stay null in the result.
     */
    StoredArtifactDto getContentById(long contentId);

    StoredArtifactDto getContentByHash(String contentHash);

    ArtifactMetaDataDto getArtifactMetaData(String groupId, String artifactId);

    ArtifactMetaDataDto getArtifactVersionMetaData(String groupId, String artifactId, String version);

    ArtifactMetaDataDto getArtifactVersionMetaData(long globalId);

    /**
     * Finds a version whose stored content equals the given content, either exactly or, when
     * canonical is true, after canonicalization. References are part of the match.
     */
    ArtifactMetaDataDto getArtifactVersionMetaData(String groupId, String artifactId, boolean canonical, ContentHandle content,
            List<ArtifactReferenceDto> references);

    List<ArtifactMetaDataDto> getArtifactVersionsByContentId(long contentId);

    /**
     * Gives the ids of contents whose stored references name this group, artifact and version.
     */
    List<Long> getContentIdsReferencingArtifact(String groupId, String artifactId, String version);

    /**
     * Gives the referenced contents by reference name, nested references included. An unresolvable
     * reference is an InvalidContentException.
     */
    Map<String, ContentHandle> resolveReferences(List<ArtifactReferenceDto> references);

    List<String> getArtifactVersions(String groupId, String artifactId);

    VersionSearchResultsDto searchVersions(String groupId, String artifactId, Integer offset, Integer limit);

    /**
     * count is the number of all matches; artifacts holds only the page selected by offset and
     * limit.
     */
    ArtifactSearchResultsDto searchArtifacts(Set<SearchFilter> filters, OrderBy orderBy, OrderDirection direction, int offset, int limit);

    /**
     * As in artifact search, count covers all matching groups while groups holds only one page.
     */
    GroupSearchResultsDto searchGroups(Set<SearchFilter> filters, OrderBy orderBy, OrderDirection direction, Integer offset, Integer limit);

    void createGroup(GroupMetaDataDto group);

    void updateGroupMetaData(GroupMetaDataDto group);

    GroupMetaDataDto getGroupMetaData(String groupId);

    void deleteGroup(String groupId);

    /**
     * Removes the artifacts of the group while the group row itself stays, unlike deleteGroup.
     */
    void deleteArtifacts(String groupId);

    /**
     * Returns the names of the versions that were removed.
     */
    List<String> deleteArtifact(String groupId, String artifactId);

    void deleteArtifactVersion(String groupId, String artifactId, String version);

    void updateArtifactVersionMetaData(String groupId, String artifactId, String version, EditableArtifactMetaDataDto metaData);

    void deleteArtifactVersionMetaData(String groupId, String artifactId, String version);

    void updateArtifactState(String groupId, String artifactId, String version, ArtifactState state);

    boolean isArtifactExists(String groupId, String artifactId);

    boolean isGroupExists(String groupId);

    boolean isContentExists(long contentId);

    boolean isGlobalIdExists(long globalId);

    long countArtifacts();

    long countTotalArtifactVersions();

    long countArtifactVersions(String groupId, String artifactId);

    List<RuleType> getArtifactRules(String groupId, String artifactId);

    void createArtifactRule(String groupId, String artifactId, RuleType rule, RuleConfigurationDto config);

    RuleConfigurationDto getArtifactRule(String groupId, String artifactId, RuleType rule);

    void updateArtifactRule(String groupId, String artifactId, RuleType rule, RuleConfigurationDto config);

    void deleteArtifactRule(String groupId, String artifactId, RuleType rule);

    void deleteArtifactRules(String groupId, String artifactId);

    List<RuleType> getGlobalRules();

    void createGlobalRule(RuleType rule, RuleConfigurationDto config);

    RuleConfigurationDto getGlobalRule(RuleType rule);

    void updateGlobalRule(RuleType rule, RuleConfigurationDto config);

    void deleteGlobalRule(RuleType rule);

    void deleteGlobalRules();

    void createRoleMapping(String principalId, String role, String principalName);

    List<RoleMappingDto> getRoleMappings();

    RoleMappingDto getRoleMapping(String principalId);

    void updateRoleMapping(String principalId, String role);

    void deleteRoleMapping(String principalId);

    List<LogConfigurationDto> listLogConfigurations();

    LogConfigurationDto getLogConfiguration(String logger);

    void setLogConfiguration(LogConfigurationDto config);

    void removeLogConfiguration(String logger);

    List<DynamicConfigPropertyDto> getConfigProperties();

    void setConfigProperty(DynamicConfigPropertyDto property);

    void deleteConfigProperty(String propertyName);

    String createDownload(DownloadContextDto context);

    /**
     * Gives the download once: a second call with the same id, or a call after expiry, fails with
     * not found.
     */
    DownloadContextDto consumeDownload(String downloadId);

    void deleteAllExpiredDownloads();

    void deleteAllOrphanedContent();

    void deleteAllUserData();

    /**
     * The handler's return value is ignored. Contents arrive before anything that points at them.
     */
    void exportData(Function<Entity, Void> handler);

    /**
     * The preserve flags keep exported ids when they are free; otherwise new ids are drawn.
     */
    void importData(EntityInputStream entities, boolean preserveGlobalId, boolean preserveContentId);
}
