/*
 * For each rule type, applyRules picks a configuration and hands it to applyRule. The artifact's
 * own rule is used when it has one, and the global rule otherwise. applyRule either validates the
 * content through the artifact type's provider or compares it with the contents of the artifact's
 * enabled versions. Both checks end in RuleViolationException on failure. validateConfiguration is
 * separate: it refuses a type/configuration pair whose configuration is not a constant name of the
 * matching level enum.
 */
package io.torridex.registry.rules;

import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.rules.compatibility.CompatibilityLevel;
import io.torridex.registry.rules.validity.ValidityLevel;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.RuleNotFoundException;
import io.torridex.registry.types.ArtifactState;
import io.torridex.registry.types.InvalidContentException;
import io.torridex.registry.types.RuleType;
import io.torridex.registry.types.provider.ArtifactTypeUtilProvider;
import io.torridex.registry.types.provider.ArtifactTypeUtilProviderFactory;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.BadRequestException;

/**
 * Applies the VALIDITY and COMPATIBILITY rules to new content: an artifact's own rule when it has
 * one, else the global rule.
 */
@ApplicationScoped
public class RulesService {

    @Inject
    RegistryStorage storage;

    @Inject
    ArtifactTypeUtilProviderFactory factory;

    /**
     * Applies the rules to the first content of a new artifact ({@code newArtifact}) or to a new
     * version of an existing one.
     */
    public void applyRules(String groupId, String artifactId, String artifactType, ContentHandle content, boolean newArtifact) {
        // A new artifact has no rules of its own yet, so storage is not asked and every rule type
        // falls back to its global configuration.
        List<RuleType> artifactRules = newArtifact ? List.of() : storage.getArtifactRules(groupId, artifactId);
        for (RuleType type : RuleType.values()) {
            // The artifact's own rule wins. For example, an artifact rule COMPATIBILITY=NONE
            // replaces a global BACKWARD rule for that artifact.
            String configuration = artifactRules.contains(type) ? storage.getArtifactRule(groupId, artifactId, type).configuration
                    : globalRule(type);
            // Null means there is neither an artifact rule nor a global rule for this type, so the
            // type is skipped.
            if (configuration != null) {
                applyRule(groupId, artifactId, artifactType, content, type, configuration);
            }
        }
    }

    public void applyRule(String groupId, String artifactId, String artifactType, ContentHandle content, RuleType type, String configuration) {
        ArtifactTypeUtilProvider provider = factory.getArtifactTypeProvider(artifactType);
        if (type == RuleType.VALIDITY) {
            // valueOf throws IllegalArgumentException for a string that is not a ValidityLevel
            // name. Only NONE skips the check, so SYNTAX_ONLY and FULL both make the same
            // provider.validate call.
            if (ValidityLevel.valueOf(configuration) != ValidityLevel.NONE) {
                try {
                    provider.validate(content);
                } catch (InvalidContentException e) {
                    // The provider's message becomes the single cause.
                    throw new RuleViolationException("Syntax or semantic violation for " + artifactType + " artifact", type, Set.of(e.getMessage()));
                }
            }
            // VALIDITY stops here, and every other rule type falls through to the compatibility
            // check.
            return;
        }
        // The new content is compared at the configured level with the existing contents. Each
        // returned string is one difference, and any difference rejects the content.
        Set<String> differences = provider.checkCompatibility(CompatibilityLevel.valueOf(configuration), existingContents(groupId, artifactId), content);
        if (!differences.isEmpty()) {
            throw new RuleViolationException("Incompatible artifact: " + groupId + "/" + artifactId + " [" + configuration + "]", type, differences);
        }
    }

    /**
     * Refuses a rule without a type, and a configuration that is not a level of the rule.
     */
    public void validateConfiguration(RuleType type, String configuration) {
        if (type == null) {
            throw new BadRequestException("The rule needs a type, one of " + Arrays.toString(RuleType.values()));
        }
        // The allowed configurations are the constant names of the level enum, matched
        // case-sensitively: NONE, SYNTAX_ONLY or FULL for VALIDITY, and CompatibilityLevel names
        // for any other type. A null configuration is never contained in the list, so it is
        // refused too.
        List<String> levels = Arrays.stream(type == RuleType.VALIDITY ? ValidityLevel.values() : CompatibilityLevel.values())
                .map(Enum::name).collect(Collectors.toList());
        if (!levels.contains(configuration)) {
            throw new BadRequestException("Invalid configuration '" + configuration + "' for rule " + type + ", expected one of " + levels);
        }
    }

    /**
     * The contents of the artifact's enabled versions, oldest first; none for a new artifact.
     */
    private List<ContentHandle> existingContents(String groupId, String artifactId) {
        // An artifact that does not exist yet has no versions to be compatible with.
        if (!storage.isArtifactExists(groupId, artifactId)) {
            return List.of();
        }
        // Offset 0 with limit Integer.MAX_VALUE asks for all versions in one page. Each version
        // that is not DISABLED then costs one more storage call by global id to load its content.
        return storage.searchVersions(groupId, artifactId, 0, Integer.MAX_VALUE).versions.stream()
                .filter(version -> version.state != ArtifactState.DISABLED)
                .map(version -> storage.getArtifactVersion(version.globalId).content).collect(Collectors.toList());
    }

    private String globalRule(RuleType type) {
        try {
            return storage.getGlobalRule(type).configuration;
        } catch (RuleNotFoundException e) {
            return null;
        }
    }
}
