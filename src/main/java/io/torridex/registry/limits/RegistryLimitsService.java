/*
 * Checks requests against configured limits, throwing LimitExceededException with 409 for size and
 * count limits and 429 for the request rate. getLimits builds a per-tenant snapshot of the
 * configured values, cached per tenant in tenantLimits; every check reads its maximum from there.
 * The content checks measure the bytes and pass the name and description extracted from the
 * content through checkMetaData. The count checks keep per-tenant storage counts in counts,
 * reading storage again only when the cached entry is stale or would refuse. The rate check counts
 * the requests of each tenant within the current wall-clock second in requests.
 */
package io.torridex.registry.limits;

import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.mt.TenantContext;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.EditableArtifactMetaDataDto;
import io.torridex.registry.types.provider.ArtifactTypeUtilProviderFactory;
import io.torridex.registry.types.provider.ExtractedMetaData;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.LongSupplier;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

/**
 * Enforces the registry.limits.config.* limits (-1 is no limit) on new artifacts and versions, on
 * the editable metadata of versions and on the request rate. The storage counts the limits use are cached for
 * registry.storage.metrics.cache.check-period ms; a count that would refuse is read again first.
 */
@ApplicationScoped
public class RegistryLimitsService {

    @ConfigProperty(name = "registry.limits.config.max-total-schemas", defaultValue = "-1")
    Long maxTotalSchemas;

    @ConfigProperty(name = "registry.limits.config.max-schema-size-bytes", defaultValue = "-1")
    Long maxSchemaSizeBytes;

    @ConfigProperty(name = "registry.limits.config.max-artifacts", defaultValue = "-1")
    Long maxArtifacts;

    @ConfigProperty(name = "registry.limits.config.max-versions-per-artifact", defaultValue = "-1")
    Long maxVersionsPerArtifact;

    @ConfigProperty(name = "registry.limits.config.max-artifact-properties", defaultValue = "-1")
    Long maxArtifactProperties;

    @ConfigProperty(name = "registry.limits.config.max-property-key-size", defaultValue = "-1")
    Long maxPropertyKeySize;

    @ConfigProperty(name = "registry.limits.config.max-property-value-size", defaultValue = "-1")
    Long maxPropertyValueSize;

    @ConfigProperty(name = "registry.limits.config.max-artifact-labels", defaultValue = "-1")
    Long maxArtifactLabels;

    @ConfigProperty(name = "registry.limits.config.max-label-size", defaultValue = "-1")
    Long maxLabelSize;

    @ConfigProperty(name = "registry.limits.config.max-name-length", defaultValue = "-1")
    Long maxNameLength;

    @ConfigProperty(name = "registry.limits.config.max-description-length", defaultValue = "-1")
    Long maxDescriptionLength;

    @ConfigProperty(name = "registry.limits.config.max-requests-per-second", defaultValue = "-1")
    Long maxRequestsPerSecond;

    /**
     * How long, in ms, a tenant's limit snapshot in tenantLimits is reused before configuredLimits
     * is called again.
     */
    @ConfigProperty(name = "registry.limits.config.cache.check-period", defaultValue = "30000")
    Long limitsCheckPeriod;

    /**
     * How long, in ms, a cached storage count in counts is trusted before storage is queried
     * again.
     */
    @ConfigProperty(name = "registry.storage.metrics.cache.check-period", defaultValue = "30000")
    Long storageMetricsCheckPeriod;

    @Inject
    RegistryStorage storage;

    @Inject
    TenantContext tenantContext;

    @Inject
    ArtifactTypeUtilProviderFactory factory;

    /**
     * Key "tenant:what" to {time the count was read from storage, count including the items
     * admitted since}.
     */
    private final Map<String, long[]> counts = new ConcurrentHashMap<>();
    /**
     * Tenant to {epoch second, requests seen in that second}.
     */
    private final Map<String, long[]> requests = new ConcurrentHashMap<>();
    /**
     * Tenant to {time built as Long, limits map}.
     */
    private final Map<String, Object[]> tenantLimits = new ConcurrentHashMap<>();

    /**
     * The limits of the current tenant, as /system/limits shows them; read again from the
     * configuration every registry.limits.config.cache.check-period ms.
     */
    public Map<String, Long> getLimits() {
        long now = System.currentTimeMillis();
        // compute runs atomically per tenant; with the default 30000, an entry built at t=0 is
        // reused up to t=29999 and rebuilt at t=30000. Every tenant gets the same configured
        // values.
        Object[] cached = tenantLimits.compute(tenantContext.tenantId(), (tenant, entry) -> entry != null && now - (Long) entry[0] < limitsCheckPeriod
                ? entry : new Object[] { now, configuredLimits() });
        @SuppressWarnings("unchecked")
        Map<String, Long> limits = (Map<String, Long>) cached[1];
        return limits;
    }

    public void checkNewArtifact(String artifactType, ContentHandle content) {
        checkContent(artifactType, content);
        // A new artifact also adds a version, so both the artifact count and the total version
        // count are checked, after the content itself.
        checkCount("artifacts", getLimits().get("maxArtifactsCount"), storage::countArtifacts, "artifacts");
        checkCount("versions", getLimits().get("maxTotalSchemasCount"), storage::countTotalArtifactVersions, "schemas");
    }

    public void checkNewVersion(String groupId, String artifactId, String artifactType, ContentHandle content) {
        checkContent(artifactType, content);
        // The cache key includes group and artifact, so each artifact keeps its own version count.
        checkCount("versions:" + groupId + "/" + artifactId, getLimits().get("maxVersionsPerArtifactCount"),
                () -> storage.countArtifactVersions(groupId, artifactId), "versions of this artifact");
        checkCount("versions", getLimits().get("maxTotalSchemasCount"), storage::countTotalArtifactVersions, "schemas");
    }

    /**
     * Counts the current request against the per-second limit of its tenant (429 past it).
     */
    public void checkRequestRate() {
        // A negative limit disables the rate check, with no tenant state kept.
        long max = getLimits().get("maxRequestsPerSecondCount");
        if (max < 0) {
            return;
        }
        // Fixed windows of one wall-clock second: the count restarts whenever the second changes.
        long second = System.currentTimeMillis() / 1000;
        // With a limit of 5, the sixth request in the same second gets 429; refused requests are
        // counted too.
        long[] window = requests.compute(tenantContext.tenantId(), (tenant, w) -> w == null || w[0] != second ? new long[] { second, 1 }
                : new long[] { second, w[1] + 1 });
        if (window[1] > max) {
            throw new LimitExceededException("Maximum number of requests per second exceeded: " + max, 429);
        }
    }

    /**
     * Checks the editable metadata of a version: name and description length, the number and
     * size of its labels and properties.
     */
    public void checkMetaData(EditableArtifactMetaDataDto metaData) {
        Map<String, Long> limits = getLimits();
        // Name and description are measured in Java chars, while labels and properties are
        // measured in UTF-8 bytes: "é" is 1 char but 2 bytes.
        if (metaData.name != null) {
            check(metaData.name.length(), limits.get("maxArtifactNameLengthChars"), "artifact name length");
        }
        if (metaData.description != null) {
            check(metaData.description.length(), limits.get("maxArtifactDescriptionLengthChars"), "artifact description length");
        }
        // Null labels or properties count as none, which passes any non-negative count limit.
        List<String> labels = metaData.labels == null ? List.of() : metaData.labels;
        check(labels.size(), limits.get("maxArtifactLabelsCount"), "number of labels");
        for (String label : labels) {
            check(label.getBytes(StandardCharsets.UTF_8).length, limits.get("maxLabelSizeBytes"), "label size in bytes");
        }
        Map<String, String> properties = metaData.properties == null ? Map.of() : metaData.properties;
        check(properties.size(), limits.get("maxArtifactPropertiesCount"), "number of properties");
        for (Map.Entry<String, String> property : properties.entrySet()) {
            check(property.getKey().getBytes(StandardCharsets.UTF_8).length, limits.get("maxPropertyKeySizeBytes"), "property key size in bytes");
            check(property.getValue().getBytes(StandardCharsets.UTF_8).length, limits.get("maxPropertyValueSizeBytes"),
                    "property value size in bytes");
        }
    }

    private void checkContent(String artifactType, ContentHandle content) {
        // The size limit applies to the raw bytes, before the content is parsed for metadata.
        check(content.bytes().length, getLimits().get("maxSchemaSizeBytes"), "schema size in bytes");
        ExtractedMetaData metaData = factory.getArtifactTypeProvider(artifactType).extractMetaData(content);
        // The name and description the artifact type finds inside the content get the same length
        // limits as metadata edited directly.
        checkMetaData(new EditableArtifactMetaDataDto(metaData.getName(), metaData.getDescription(), null, null));
    }

    private void checkCount(String key, long max, LongSupplier count, String what) {
        // An unlimited count never queries storage or touches the cache.
        if (max < 0) {
            return;
        }
        String tenantKey = tenantContext.tenantId() + ":" + key;
        long now = System.currentTimeMillis();
        long[] cached = counts.get(tenantKey);
        // Fresh means read from storage less than storageMetricsCheckPeriod ago.
        boolean fresh = cached != null && now - cached[0] < storageMetricsCheckPeriod;
        long current = fresh ? cached[1] : count.getAsLong();
        // A fresh count that would refuse is re-read first, so a stale cache does not reject after
        // deletions: max 10, cached 10, storage now 7, so 8 is checked and passes.
        if (fresh && current + 1 > max) {
            current = count.getAsLong();
        }
        // The new item is included, so reaching the maximum is allowed and exceeding it is not.
        check(current + 1, max, "number of " + what);
        // Stores the count including the new item; a fresh entry keeps its original time, even
        // after a re-read, so it still expires one period after it was first read.
        counts.put(tenantKey, new long[] { fresh ? cached[0] : now, current + 1 });
    }

    private static void check(long value, long max, String what) {
        // Equal to the maximum passes, and a negative maximum never refuses.
        if (max >= 0 && value > max) {
            throw new LimitExceededException("Limit exceeded: maximum " + what + " is " + max, 409);
        }
    }

    /**
     * Insertion order is kept for whoever iterates the map.
     */
    private Map<String, Long> configuredLimits() {
        Map<String, Long> limits = new LinkedHashMap<>();
        limits.put("maxTotalSchemasCount", maxTotalSchemas);
        limits.put("maxSchemaSizeBytes", maxSchemaSizeBytes);
        limits.put("maxArtifactsCount", maxArtifacts);
        limits.put("maxVersionsPerArtifactCount", maxVersionsPerArtifact);
        limits.put("maxArtifactPropertiesCount", maxArtifactProperties);
        limits.put("maxPropertyKeySizeBytes", maxPropertyKeySize);
        limits.put("maxPropertyValueSizeBytes", maxPropertyValueSize);
        limits.put("maxArtifactLabelsCount", maxArtifactLabels);
        limits.put("maxLabelSizeBytes", maxLabelSize);
        limits.put("maxArtifactNameLengthChars", maxNameLength);
        limits.put("maxArtifactDescriptionLengthChars", maxDescriptionLength);
        limits.put("maxRequestsPerSecondCount", maxRequestsPerSecond);
        return limits;
    }
}
