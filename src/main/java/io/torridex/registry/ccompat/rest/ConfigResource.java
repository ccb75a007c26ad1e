/*
 * Reads, sets and clears the COMPATIBILITY rule through the facade, globally or per subject; the
 * rule's configuration holds the level name. Writes go through requestedLevel, which refuses any
 * name that is not a CompatibilityLevel constant. Deletes read the current level first so that
 * they can answer it. The global writes need Admin, the subject writes need Write, and reads take
 * the level the subclass's annotation gives.
 */
package io.torridex.registry.ccompat.rest;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.auth.AuthorizedLevel;
import io.torridex.registry.rules.compatibility.CompatibilityLevel;
import io.torridex.registry.storage.dto.RuleConfigurationDto;
import io.torridex.registry.types.RuleType;

import java.util.Arrays;
import java.util.Map;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

/**
 * {@code /config}: the compatibility level, global or of a subject (the COMPATIBILITY rule); a
 * subject without its own level has the global one, NONE when there is no global rule.
 */
public abstract class ConfigResource extends CcompatResource {

    @GET
    public Map<String, String> getGlobalConfig() {
        // Reads answer under "compatibilityLevel", while writes answer under "compatibility".
        return Map.of("compatibilityLevel", level(facade.getGlobalRule(RuleType.COMPATIBILITY)));
    }

    @PUT
    @Authorized(level = AuthorizedLevel.Admin)
    public Map<String, String> updateGlobalConfig(Map<String, Object> request) {
        String level = requestedLevel(request);
        facade.createOrUpdateGlobalRule(RuleType.COMPATIBILITY, new RuleConfigurationDto(level));
        return Map.of("compatibility", level);
    }

    /**
     * Puts the global level back to its default; answers the level it had.
     */
    @DELETE
    @Authorized(level = AuthorizedLevel.Admin)
    public Map<String, String> deleteGlobalConfig() {
        // Read before deleting, so the answer is the old level, or NONE when there was no global
        // rule.
        Map<String, String> previous = getGlobalConfig();
        // An absent rule is never passed to deleteGlobalRule, and the call still answers NONE.
        if (facade.getGlobalRule(RuleType.COMPATIBILITY) != null) {
            facade.deleteGlobalRule(RuleType.COMPATIBILITY);
        }
        return previous;
    }

    @GET
    @Path("/{subject}")
    public Map<String, String> getSubjectConfig(@PathParam("subject") String subject) {
        RuleConfigurationDto rule = facade.getArtifactRule(subject, RuleType.COMPATIBILITY);
        // A subject without its own rule answers the global level, or NONE if that is absent too.
        return rule == null ? getGlobalConfig() : Map.of("compatibilityLevel", rule.configuration);
    }

    @PUT
    @Path("/{subject}")
    @Authorized(level = AuthorizedLevel.Write)
    public Map<String, String> updateSubjectConfig(@PathParam("subject") String subject, Map<String, Object> request) {
        String level = requestedLevel(request);
        facade.createOrUpdateArtifactRule(subject, RuleType.COMPATIBILITY, new RuleConfigurationDto(level));
        return Map.of("compatibility", level);
    }

    /**
     * Removes the subject's own level; answers the level it had.
     */
    @DELETE
    @Path("/{subject}")
    @Authorized(level = AuthorizedLevel.Write)
    public Map<String, String> deleteSubjectConfig(@PathParam("subject") String subject) {
        // When the subject had no level of its own, the answer is the inherited global level and
        // nothing is deleted.
        Map<String, String> previous = getSubjectConfig(subject);
        if (facade.getArtifactRule(subject, RuleType.COMPATIBILITY) != null) {
            facade.deleteArtifactRule(subject, RuleType.COMPATIBILITY);
        }
        return previous;
    }

    private static String level(RuleConfigurationDto rule) {
        return rule == null ? CompatibilityLevel.NONE.name() : rule.configuration;
    }

    private static String requestedLevel(Map<String, Object> request) {
        // A null body or a missing key gives null, which matches no constant.
        Object level = request == null ? null : request.get("compatibility");
        // Names must match exactly, so a different case or a non-string value is refused with
        // 42203, status 422.
        if (Arrays.stream(CompatibilityLevel.values()).noneMatch(l -> l.name().equals(level))) {
            throw new CcompatException(CcompatException.INVALID_COMPATIBILITY_LEVEL, "Invalid compatibility level: " + level);
        }
        // The cast holds, because only a String can equal a constant's name.
        return (String) level;
    }
}
