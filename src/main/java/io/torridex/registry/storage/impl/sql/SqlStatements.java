/*
 * Builds the SQL text that the storage runs against an H2 database, one method per statement, each
 * returning a string whose ? placeholders the caller binds in order. Shared fragments (column
 * lists, joins and a latest-version subquery) are combined into many statements, so statements
 * that share a fragment return the same column positions. Most statements are limited to one
 * tenant, and the tenant id is usually the first value bound. Artifact search is built in two
 * steps: fragments from searchCondition are joined into one string, which is passed to
 * countArtifactsSearch or searchArtifacts.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.dto.OrderBy;
import io.torridex.registry.storage.dto.OrderDirection;
import io.torridex.registry.storage.dto.SearchFilter;

/**
 * The SQL of the storage for its database kind (H2). Values are always statement parameters.
 */
public class SqlStatements {

    /**
     * Thirteen columns in a fixed order for one version row, with the type taken from the owning
     * artifact row; the trailing space lets a JOIN or WHERE clause be appended directly.
     */
    private static final String VERSION_COLUMNS = "SELECT v.groupId, v.artifactId, v.version, v.globalId, v.contentId, v.name, v.description, "
            + "a.type, v.state, v.createdBy, v.createdOn, v.modifiedBy, v.modifiedOn FROM versions v JOIN artifacts a "
            + "ON a.tenantId = v.tenantId AND a.groupId = v.groupId AND a.artifactId = v.artifactId ";
    /**
     * Joins each artifact to the single version whose versionOrder equals the artifact's maximum,
     * e.g. orders 1, 2 and 3 keep only the row with 3; an artifact with no versions gets a NULL
     * maximum, fails the equality and drops out of the inner join.
     */
    private static final String LATEST_VERSION = "FROM artifacts a JOIN versions v ON v.tenantId = a.tenantId AND v.groupId = a.groupId "
            + "AND v.artifactId = a.artifactId AND v.versionOrder = (SELECT MAX(l.versionOrder) FROM versions l WHERE l.tenantId = a.tenantId "
            + "AND l.groupId = a.groupId AND l.artifactId = a.artifactId) ";
    /**
     * Uses the same thirteen positions as VERSION_COLUMNS, but positions 10 and 11 hold the
     * artifact's creator and creation time, and 12 and 13 hold the latest version's createdBy and
     * createdOn where VERSION_COLUMNS has modifiedBy and modifiedOn.
     */
    private static final String ARTIFACT_COLUMNS = "SELECT v.groupId, v.artifactId, v.version, v.globalId, v.contentId, v.name, v.description, "
            + "a.type, v.state, a.createdBy, a.createdOn, v.createdBy, v.createdOn " + LATEST_VERSION;
    /**
     * Five columns: content id, content bytes, artifact type, globalId and version, joined through
     * the version's contentId.
     */
    private static final String VERSION_CONTENT = "SELECT c.contentId, c.content, a.type, v.globalId, v.version FROM versions v "
            + "JOIN artifacts a ON a.tenantId = v.tenantId AND a.groupId = v.groupId AND a.artifactId = v.artifactId "
            + "JOIN content c ON c.tenantId = v.tenantId AND c.contentId = v.contentId ";
    /**
     * The type column is a correlated subquery over every version using the content: if two
     * artifacts of different types share it, the smaller type string is returned, and content used
     * by no version gets NULL.
     */
    private static final String CONTENT = "SELECT c.contentId, c.content, (SELECT MIN(a.type) FROM versions v JOIN artifacts a "
            + "ON a.tenantId = v.tenantId AND a.groupId = v.groupId AND a.artifactId = v.artifactId "
            + "WHERE v.tenantId = c.tenantId AND v.contentId = c.contentId) FROM content c ";
    /**
     * Seven group columns in fixed order, ending with a space for the WHERE clause.
     */
    private static final String GROUP_COLUMNS = "SELECT groupId, description, artifactsType, createdBy, createdOn, modifiedBy, modifiedOn FROM artifactgroups ";

    /**
     * Only the exact string "h2" is accepted; any other value, null included, throws, because
     * "h2".equals(null) is false.
     */
    public SqlStatements(String dbKind) {
        if (!"h2".equals(dbKind)) {
            throw new IllegalStateException("Unsupported database kind: " + dbKind);
        }
    }

    public String selectTableCount() {
        // The stored name is upper-cased before comparing, so the bound value must be upper case
        // to match: binding "versions" never matches, while "VERSIONS" matches a table stored
        // under any case.
        return "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE UPPER(TABLE_NAME) = ?";
    }

    public String incrementSequence() {
        // The update count tells whether a row existed: zero rows updated means no sequence row
        // exists yet for that tenant and name, which is the case insertSequence creates.
        return "UPDATE sequences SET seqValue = seqValue + 1 WHERE tenantId = ? AND name = ?";
    }

    public String insertSequence() {
        return "INSERT INTO sequences (tenantId, name, seqValue) VALUES (?, ?, ?)";
    }

    public String selectSequence() {
        return "SELECT seqValue FROM sequences WHERE tenantId = ? AND name = ?";
    }

    public String selectSequenceCount() {
        return "SELECT COUNT(*) FROM sequences WHERE tenantId = ? AND name = ?";
    }

    public String raiseSequence() {
        // Binds the new value, tenant, name, then the new value again; the seqValue < ? guard only
        // moves the sequence forward, so raising a counter at 12 to 10 updates nothing.
        return "UPDATE sequences SET seqValue = ? WHERE tenantId = ? AND name = ? AND seqValue < ?";
    }

    public String selectMaxGlobalId() {
        // MAX returns NULL when the tenant has no versions, so the caller gets a NULL first column
        // rather than an empty result.
        return "SELECT MAX(globalId) FROM versions WHERE tenantId = ?";
    }

    public String selectMaxContentId() {
        // Returns NULL when the tenant has no content rows.
        return "SELECT MAX(contentId) FROM content WHERE tenantId = ?";
    }

    public String selectContentIdByHash() {
        return "SELECT contentId FROM content WHERE tenantId = ? AND contentHash = ?";
    }

    public String selectContentCountByHash() {
        return "SELECT COUNT(*) FROM content WHERE tenantId = ? AND contentHash = ?";
    }

    public String selectContentCount() {
        return "SELECT COUNT(*) FROM content WHERE tenantId = ? AND contentId = ?";
    }

    public String insertContent() {
        return "INSERT INTO content (tenantId, contentId, canonicalHash, contentHash, content) VALUES (?, ?, ?, ?, ?)";
    }

    public String insertReference() {
        return "INSERT INTO artifactreferences (tenantId, contentId, groupId, artifactId, version, name) VALUES (?, ?, ?, ?, ?, ?)";
    }

    public String selectReferences() {
        return "SELECT groupId, artifactId, version, name FROM artifactreferences WHERE tenantId = ? AND contentId = ? ORDER BY name";
    }

    public String selectContentIdsReferencingArtifact() {
        return "SELECT contentId FROM artifactreferences WHERE tenantId = ? AND groupId = ? AND artifactId = ? AND version = ?";
    }

    public String selectContentById() {
        return CONTENT + "WHERE c.tenantId = ? AND c.contentId = ?";
    }

    public String selectContentByHash() {
        return CONTENT + "WHERE c.tenantId = ? AND c.contentHash = ?";
    }

    public String deleteOrphanedContent() {
        // A content row counts as used only while some version row of the same tenant points at
        // its contentId; all other content rows of the tenant are removed.
        return "DELETE FROM content c WHERE c.tenantId = ? AND NOT EXISTS "
                + "(SELECT 1 FROM versions v WHERE v.tenantId = c.tenantId AND v.contentId = c.contentId)";
    }

    public String insertGroup() {
        return "INSERT INTO artifactgroups (tenantId, groupId, description, artifactsType, createdBy, createdOn) VALUES (?, ?, ?, ?, ?, ?)";
    }

    public String updateGroup() {
        return "UPDATE artifactgroups SET description = ?, artifactsType = ?, modifiedBy = ?, modifiedOn = ? WHERE tenantId = ? AND groupId = ?";
    }

    public String selectGroup() {
        return GROUP_COLUMNS + "WHERE tenantId = ? AND groupId = ?";
    }

    public String selectGroupCount() {
        return "SELECT COUNT(*) FROM artifactgroups WHERE tenantId = ? AND groupId = ?";
    }

    public String countGroups() {
        // The group id is lower-cased before LIKE, so the bound pattern must be lower case, e.g.
        // "%pay%" matches "Payments"; the values bound match searchGroups without limit and
        // offset.
        return "SELECT COUNT(*) FROM artifactgroups WHERE tenantId = ? AND LOWER(groupId) LIKE ?";
    }

    public String searchGroups(OrderBy orderBy, OrderDirection direction) {
        // Any orderBy other than createdOn sorts by groupId; direction.name() is pasted into the
        // SQL, so the text is valid only when the enum constant is spelled as ASC or DESC. Bind
        // tenant, pattern, limit, offset.
        return GROUP_COLUMNS + "WHERE tenantId = ? AND LOWER(groupId) LIKE ? ORDER BY "
                + (orderBy == OrderBy.createdOn ? "createdOn " : "groupId ") + direction.name() + " LIMIT ? OFFSET ?";
    }

    public String deleteGroup() {
        return "DELETE FROM artifactgroups WHERE tenantId = ? AND groupId = ?";
    }

    public String insertArtifact() {
        return "INSERT INTO artifacts (tenantId, groupId, artifactId, type, createdBy, createdOn) VALUES (?, ?, ?, ?, ?, ?)";
    }

    public String selectArtifactType() {
        return "SELECT type FROM artifacts WHERE tenantId = ? AND groupId = ? AND artifactId = ?";
    }

    public String selectArtifactTypeForUpdate() {
        // FOR UPDATE locks the matched artifact row until the surrounding transaction ends, so two
        // writers on the same artifact wait for each other.
        return selectArtifactType() + " FOR UPDATE";
    }

    public String selectArtifactCount() {
        return "SELECT COUNT(*) FROM artifacts WHERE tenantId = ? AND groupId = ? AND artifactId = ?";
    }

    public String countArtifacts() {
        return "SELECT COUNT(*) FROM artifacts WHERE tenantId = ?";
    }

    public String selectArtifactMetaData() {
        // Returns the artifact joined with its latest version only; an artifact without versions
        // yields no row.
        return ARTIFACT_COLUMNS + "WHERE a.tenantId = ? AND a.groupId = ? AND a.artifactId = ?";
    }

    public String searchCondition(SearchFilter.Type type) {
        // Each fragment starts with " AND" so it can follow the tenant clause, and the caller
        // binds one value per ?: everything needs the same pattern three times, the default case
        // twice, the rest once. Properties match against "key:value", e.g. pkey env with pvalue
        // prod matches "%env:prod%"; labels and properties are checked on the latest version's
        // globalId only. The group test is exact and not lower-cased.
        switch (type) {
            case group:
                return " AND a.groupId = ?";
            case description:
                return " AND LOWER(v.description) LIKE ?";
            case labels:
                return " AND EXISTS (SELECT 1 FROM labels l WHERE l.tenantId = v.tenantId AND l.globalId = v.globalId AND LOWER(l.label) LIKE ?)";
            case properties:
                return " AND EXISTS (SELECT 1 FROM properties p WHERE p.tenantId = v.tenantId AND p.globalId = v.globalId "
                        + "AND LOWER(CONCAT(p.pkey, ':', p.pvalue)) LIKE ?)";
            case everything:
                return " AND (LOWER(v.name) LIKE ? OR LOWER(a.artifactId) LIKE ? OR LOWER(v.description) LIKE ?)";
            default:
                return " AND (LOWER(v.name) LIKE ? OR LOWER(a.artifactId) LIKE ?)";
        }
    }

    public String countArtifactsSearch(String conditions) {
        // Values bound are the tenant, then each condition's values in the order the fragments
        // were joined; artifacts with no versions are not counted.
        return "SELECT COUNT(*) " + LATEST_VERSION + "WHERE a.tenantId = ?" + conditions;
    }

    public String searchArtifacts(String conditions, OrderBy orderBy, OrderDirection direction) {
        // Sorting by name falls back to the artifactId when the latest version has no name; bind
        // tenant, the condition values, then limit and offset.
        return ARTIFACT_COLUMNS + "WHERE a.tenantId = ?" + conditions + " ORDER BY "
                + (orderBy == OrderBy.createdOn ? "a.createdOn " : "COALESCE(v.name, a.artifactId) ") + direction.name() + " LIMIT ? OFFSET ?";
    }

    public String deleteArtifact() {
        return "DELETE FROM artifacts WHERE tenantId = ? AND groupId = ? AND artifactId = ?";
    }

    public String deleteArtifactsInGroup() {
        return "DELETE FROM artifacts WHERE tenantId = ? AND groupId = ?";
    }

    public String selectMaxVersionOrder() {
        // Returns NULL when the artifact has no versions yet.
        return "SELECT MAX(versionOrder) FROM versions WHERE tenantId = ? AND groupId = ? AND artifactId = ?";
    }

    public String selectVersionCount() {
        return "SELECT COUNT(*) FROM versions WHERE tenantId = ? AND groupId = ? AND artifactId = ? AND version = ?";
    }

    public String selectGlobalIdCount() {
        return "SELECT COUNT(*) FROM versions WHERE tenantId = ? AND globalId = ?";
    }

    public String countVersions() {
        return "SELECT COUNT(*) FROM versions WHERE tenantId = ? AND groupId = ? AND artifactId = ?";
    }

    public String countTotalVersions() {
        return "SELECT COUNT(*) FROM versions WHERE tenantId = ?";
    }

    public String insertVersion() {
        // Fourteen values, bound in the column order listed.
        return "INSERT INTO versions (tenantId, globalId, groupId, artifactId, version, versionOrder, state, name, description, createdBy, "
                + "createdOn, contentId, modifiedBy, modifiedOn) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    }

    public String selectVersions() {
        return "SELECT version FROM versions WHERE tenantId = ? AND groupId = ? AND artifactId = ? ORDER BY versionOrder";
    }

    public String selectVersionsMetaData() {
        // Pages through one artifact's versions in ascending versionOrder; the last two values are
        // limit and offset.
        return VERSION_COLUMNS + "WHERE v.tenantId = ? AND v.groupId = ? AND v.artifactId = ? ORDER BY v.versionOrder LIMIT ? OFFSET ?";
    }

    public String selectVersionMetaData() {
        return VERSION_COLUMNS + "WHERE v.tenantId = ? AND v.groupId = ? AND v.artifactId = ? AND v.version = ?";
    }

    public String selectVersionMetaDataByGlobalId() {
        return VERSION_COLUMNS + "WHERE v.tenantId = ? AND v.globalId = ?";
    }

    public String selectVersionMetaDataByContentId() {
        // All versions sharing a content id, across artifacts, lowest globalId first.
        return VERSION_COLUMNS + "WHERE v.tenantId = ? AND v.contentId = ? ORDER BY v.globalId";
    }

    public String selectVersionMetaDataByContentHash() {
        return VERSION_COLUMNS + "JOIN content c ON c.tenantId = v.tenantId AND c.contentId = v.contentId "
                + "WHERE v.tenantId = ? AND v.groupId = ? AND v.artifactId = ? AND c.contentHash = ? ORDER BY v.state = ?, v.versionOrder DESC";
    }

    public String selectVersionMetaDataByCanonicalHash() {
        return VERSION_COLUMNS + "JOIN content c ON c.tenantId = v.tenantId AND c.contentId = v.contentId "
                + "WHERE v.tenantId = ? AND v.groupId = ? AND v.artifactId = ? AND c.canonicalHash = ? ORDER BY v.state = ?, v.versionOrder DESC";
    }

    public String selectLatestVersionContent() {
        // Returns every version whose state differs from the bound one, highest versionOrder
        // first, so the first row is the newest version not in that state.
        return VERSION_CONTENT + "WHERE v.tenantId = ? AND v.groupId = ? AND v.artifactId = ? AND v.state <> ? ORDER BY v.versionOrder DESC";
    }

    public String selectVersionContent() {
        return VERSION_CONTENT + "WHERE v.tenantId = ? AND v.groupId = ? AND v.artifactId = ? AND v.version = ?";
    }

    public String selectVersionContentByGlobalId() {
        return VERSION_CONTENT + "WHERE v.tenantId = ? AND v.globalId = ?";
    }

    public String updateVersionMetaData() {
        // Binds name, description, modifiedBy, modifiedOn, then the four key values.
        return "UPDATE versions SET name = ?, description = ?, modifiedBy = ?, modifiedOn = ? WHERE tenantId = ? AND groupId = ? "
                + "AND artifactId = ? AND version = ?";
    }

    public String selectLabels() {
        // Labels are keyed by globalId, so they belong to one version, not to the artifact.
        return "SELECT label FROM labels WHERE tenantId = ? AND globalId = ?";
    }

    public String insertLabel() {
        return "INSERT INTO labels (tenantId, globalId, label) VALUES (?, ?, ?)";
    }

    public String deleteLabels() {
        // Removes all labels of a version at once, so replacing labels means deleting and then
        // inserting each one again.
        return "DELETE FROM labels WHERE tenantId = ? AND globalId = ?";
    }

    public String selectProperties() {
        return "SELECT pkey, pvalue FROM properties WHERE tenantId = ? AND globalId = ?";
    }

    public String insertProperty() {
        return "INSERT INTO properties (tenantId, globalId, pkey, pvalue) VALUES (?, ?, ?, ?)";
    }

    public String deleteProperties() {
        // Removes every property of a version, so properties are likewise replaced as a whole set.
        return "DELETE FROM properties WHERE tenantId = ? AND globalId = ?";
    }

    public String updateVersionState() {
        // Binds state, modifiedBy, modifiedOn, then tenant, group, artifact and version.
        return "UPDATE versions SET state = ?, modifiedBy = ?, modifiedOn = ? WHERE tenantId = ? AND groupId = ? AND artifactId = ? AND version = ?";
    }

    public String deleteVersion() {
        return "DELETE FROM versions WHERE tenantId = ? AND groupId = ? AND artifactId = ? AND version = ?";
    }

    public String selectArtifactRules() {
        // Only the rule types are returned, sorted by type; the configuration is read per type
        // with selectArtifactRule.
        return "SELECT type FROM rules WHERE tenantId = ? AND groupId = ? AND artifactId = ? ORDER BY type";
    }

    public String selectArtifactRule() {
        return "SELECT configuration FROM rules WHERE tenantId = ? AND groupId = ? AND artifactId = ? AND type = ?";
    }

    public String insertArtifactRule() {
        return "INSERT INTO rules (tenantId, groupId, artifactId, type, configuration) VALUES (?, ?, ?, ?, ?)";
    }

    public String updateArtifactRule() {
        return "UPDATE rules SET configuration = ? WHERE tenantId = ? AND groupId = ? AND artifactId = ? AND type = ?";
    }

    public String deleteArtifactRule() {
        return "DELETE FROM rules WHERE tenantId = ? AND groupId = ? AND artifactId = ? AND type = ?";
    }

    public String deleteArtifactRules() {
        // Removes every rule of one artifact in one statement.
        return "DELETE FROM rules WHERE tenantId = ? AND groupId = ? AND artifactId = ?";
    }

    public String selectGlobalRules() {
        return "SELECT type FROM globalrules WHERE tenantId = ? ORDER BY type";
    }

    public String selectGlobalRule() {
        return "SELECT configuration FROM globalrules WHERE tenantId = ? AND type = ?";
    }

    public String insertGlobalRule() {
        return "INSERT INTO globalrules (tenantId, type, configuration) VALUES (?, ?, ?)";
    }

    public String upsertGlobalRule() {
        // H2 MERGE with KEY updates the row whose tenant and type match, or inserts one when none
        // exists.
        return "MERGE INTO globalrules (tenantId, type, configuration) KEY (tenantId, type) VALUES (?, ?, ?)";
    }

    public String updateGlobalRule() {
        return "UPDATE globalrules SET configuration = ? WHERE tenantId = ? AND type = ?";
    }

    public String deleteGlobalRule() {
        return "DELETE FROM globalrules WHERE tenantId = ? AND type = ?";
    }

    public String deleteGlobalRules() {
        // Removes all global rules of the tenant.
        return "DELETE FROM globalrules WHERE tenantId = ?";
    }

    public String selectRoleMappings() {
        return "SELECT principalId, role, principalName FROM acls WHERE tenantId = ? ORDER BY principalId";
    }

    public String selectRoleMapping() {
        return "SELECT principalId, role, principalName FROM acls WHERE tenantId = ? AND principalId = ?";
    }

    public String selectRoleMappingCount() {
        return "SELECT COUNT(*) FROM acls WHERE tenantId = ? AND principalId = ?";
    }

    public String insertRoleMapping() {
        return "INSERT INTO acls (tenantId, principalId, role, principalName) VALUES (?, ?, ?, ?)";
    }

    public String updateRoleMapping() {
        // Only the role changes; principalName keeps its stored value.
        return "UPDATE acls SET role = ? WHERE tenantId = ? AND principalId = ?";
    }

    public String deleteRoleMapping() {
        return "DELETE FROM acls WHERE tenantId = ? AND principalId = ?";
    }

    public String selectLogConfigurations() {
        return "SELECT logger, loglevel FROM logconfiguration WHERE tenantId = ? ORDER BY logger";
    }

    public String selectLogConfiguration() {
        return "SELECT logger, loglevel FROM logconfiguration WHERE tenantId = ? AND logger = ?";
    }

    public String upsertLogConfiguration() {
        // Updates the level of an existing logger row for the tenant or inserts a new one.
        return "MERGE INTO logconfiguration (tenantId, logger, loglevel) KEY (tenantId, logger) VALUES (?, ?, ?)";
    }

    public String deleteLogConfiguration() {
        return "DELETE FROM logconfiguration WHERE tenantId = ? AND logger = ?";
    }

    public String selectConfigProperties() {
        return "SELECT pname, pvalue FROM config WHERE tenantId = ? ORDER BY pname";
    }

    public String upsertConfigProperty() {
        // Updates or inserts one configuration property keyed by tenant and name.
        return "MERGE INTO config (tenantId, pname, pvalue) KEY (tenantId, pname) VALUES (?, ?, ?)";
    }

    public String deleteConfigProperty() {
        return "DELETE FROM config WHERE tenantId = ? AND pname = ?";
    }

    public String insertDownload() {
        return "INSERT INTO downloads (tenantId, downloadId, expires, context) VALUES (?, ?, ?, ?)";
    }

    public String selectDownload() {
        // Only rows whose expiry is strictly after the bound time are returned, so an expired
        // download yields no row even before it is deleted.
        return "SELECT expires, context FROM downloads WHERE tenantId = ? AND downloadId = ? AND expires > ?";
    }

    public String deleteDownload() {
        return "DELETE FROM downloads WHERE tenantId = ? AND downloadId = ?";
    }

    public String deleteExpiredDownloads() {
        // Takes no tenant and purges expired downloads of every tenant; a row whose expiry equals
        // the bound time is neither returned by selectDownload nor deleted here.
        return "DELETE FROM downloads WHERE expires < ?";
    }

    public String[] deleteAllUserData() {
        // Each statement takes the tenant as its only value and runs in array order, with versions
        // deleted before artifacts and content.
        return new String[] { "DELETE FROM versions WHERE tenantId = ?", "DELETE FROM artifacts WHERE tenantId = ?",
            "DELETE FROM content WHERE tenantId = ?", "DELETE FROM artifactgroups WHERE tenantId = ?", "DELETE FROM globalrules WHERE tenantId = ?",
            "DELETE FROM acls WHERE tenantId = ?", "DELETE FROM logconfiguration WHERE tenantId = ?", "DELETE FROM config WHERE tenantId = ?",
            "DELETE FROM downloads WHERE tenantId = ?", "DELETE FROM sequences WHERE tenantId = ?" };
    }

    public String selectAllContent() {
        // Ordered by contentId, so rows come out in the same order as the ids were assigned.
        return "SELECT contentId, canonicalHash, contentHash, content FROM content WHERE tenantId = ? ORDER BY contentId";
    }

    public String selectAllGroups() {
        return GROUP_COLUMNS + "WHERE tenantId = ? ORDER BY groupId";
    }

    /** The columns of the version metadata, then the version order. */
    public String selectAllVersions() {
        // Ordered by globalId, not versionOrder, so versions of different artifacts come out
        // interleaved in id order.
        return "SELECT v.groupId, v.artifactId, v.version, v.globalId, v.contentId, v.name, v.description, a.type, v.state, v.createdBy, "
                + "v.createdOn, v.modifiedBy, v.modifiedOn, v.versionOrder FROM versions v JOIN artifacts a ON a.tenantId = v.tenantId "
                + "AND a.groupId = v.groupId AND a.artifactId = v.artifactId WHERE v.tenantId = ? ORDER BY v.globalId";
    }

    public String selectAllArtifactRules() {
        // No ORDER BY is given, so the database chooses the row order.
        return "SELECT groupId, artifactId, type, configuration FROM rules WHERE tenantId = ?";
    }

    public String selectAllGlobalRules() {
        // Also unordered, unlike selectGlobalRules, which sorts by type.
        return "SELECT type, configuration FROM globalrules WHERE tenantId = ?";
    }
}
