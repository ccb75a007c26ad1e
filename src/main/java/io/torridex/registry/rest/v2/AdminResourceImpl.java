/*
 * Serves the v2 admin API, all of it at the Admin authorization level set on the class. Changes to
 * rules, loggers and role mappings check their input through RulesService, LogConfigurationService
 * or the RoleType names, then write to RegistryStorage. Dynamic properties are read from
 * RegistryStorageConfigCache, with the startup configuration as the fallback, and every change to
 * them is followed by configCache.run(). Export either streams a zip at once or records a
 * short-lived download, which DownloadsResourceImpl later serves with the same exportStream.
 */
package io.torridex.registry.rest.v2;

import com.fasterxml.jackson.databind.ObjectMapper;
import io.torridex.common.apps.config.DynamicConfigPropertyList;
import io.torridex.registry.auth.Authorized;
import io.torridex.registry.auth.AuthorizedLevel;
import io.torridex.registry.config.RegistryStorageConfigCache;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;
import io.torridex.registry.rest.RestUtils;
import io.torridex.registry.rest.v2.beans.Rule;
import io.torridex.registry.rules.RulesService;
import io.torridex.registry.services.LogConfigurationService;
import io.torridex.registry.storage.ConfigPropertyNotFoundException;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.DownloadContextDto;
import io.torridex.registry.storage.dto.DynamicConfigPropertyDto;
import io.torridex.registry.storage.dto.LogConfigurationDto;
import io.torridex.registry.storage.dto.RoleMappingDto;
import io.torridex.registry.storage.dto.RuleConfigurationDto;
import io.torridex.registry.types.RoleType;
import io.torridex.registry.types.RuleType;
import io.torridex.registry.utils.impexp.EntityReader;
import io.torridex.registry.utils.impexp.EntityWriter;
import org.eclipse.microprofile.config.ConfigProvider;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.StreamingOutput;

/**
 * Administration (API v2): global rules, loggers, role mappings, dynamic configuration, export and
 * import.
 */
@ApplicationScoped
@Authorized(level = AuthorizedLevel.Admin)
@ResponseErrorLivenessApply
@Path("/apis/registry/v2/admin")
@Produces(MediaType.APPLICATION_JSON)
public class AdminResourceImpl {

    /**
     * The media type of export and import bodies, shared with DownloadsResourceImpl.
     */
    static final String ZIP = "application/zip";

    /** How long an export made for the browser can be downloaded, in milliseconds. */
    static final long DOWNLOAD_EXPIRY_MS = 30_000;

    @Inject
    RegistryStorage storage;

    @Inject
    RulesService rulesService;

    @Inject
    LogConfigurationService logConfigurationService;

    /**
     * values() supplies the stored property values, and run() is called after each write or
     * removal of a stored property.
     */
    @Inject
    RegistryStorageConfigCache configCache;

    /**
     * Decides which property names count as dynamic and lists them all.
     */
    @Inject
    DynamicConfigPropertyList dynamicProperties;

    /**
     * Serialises and parses the entities of export and import.
     */
    @Inject
    ObjectMapper mapper;

    @GET
    @Path("/rules")
    public List<RuleType> listGlobalRules() {
        return storage.getGlobalRules();
    }

    @POST
    @Path("/rules")
    @Consumes(MediaType.APPLICATION_JSON)
    public void createGlobalRule(Rule rule) {
        // RestUtils.body rejects a missing body with a 400 before rule.type is read, and
        // validation runs before the write.
        rulesService.validateConfiguration(RestUtils.body(rule).type, rule.config);
        storage.createGlobalRule(rule.type, new RuleConfigurationDto(rule.config));
    }

    @DELETE
    @Path("/rules")
    public void deleteAllGlobalRules() {
        storage.deleteGlobalRules();
    }

    @GET
    @Path("/rules/{rule}")
    public Rule getGlobalRuleConfig(@PathParam("rule") RuleType rule) {
        return new Rule(rule, storage.getGlobalRule(rule).configuration);
    }

    @PUT
    @Path("/rules/{rule}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Rule updateGlobalRuleConfig(@PathParam("rule") RuleType rule, Rule config) {
        rulesService.validateConfiguration(rule, RestUtils.body(config).config);
        storage.updateGlobalRule(rule, new RuleConfigurationDto(config.config));
        // Echoes the configuration that was sent after validating and storing it.
        return new Rule(rule, config.config);
    }

    @DELETE
    @Path("/rules/{rule}")
    public void deleteGlobalRule(@PathParam("rule") RuleType rule) {
        storage.deleteGlobalRule(rule);
    }

    /**
     * The stored logger levels; the scheduled job applies them.
     */
    @GET
    @Path("/loggers")
    public List<LogConfigurationDto> listLogConfigurations() {
        return storage.listLogConfigurations();
    }

    /**
     * The stored level of the logger; 404 when it has none.
     */
    @GET
    @Path("/loggers/{logger}")
    public LogConfigurationDto getLogConfiguration(@PathParam("logger") String logger) {
        return storage.getLogConfiguration(logger);
    }

    @PUT
    @Path("/loggers/{logger}")
    @Consumes(MediaType.APPLICATION_JSON)
    public LogConfigurationDto setLogConfiguration(@PathParam("logger") String logger, LogConfigurationDto config) {
        // The logger name comes from the path, not the body. The level is checked by
        // checkLevelName before anything is stored, and the stored object is what the endpoint
        // returns.
        LogConfigurationDto stored = new LogConfigurationDto(logger, logConfigurationService.checkLevelName(RestUtils.body(config).level));
        storage.setLogConfiguration(stored);
        return stored;
    }

    @DELETE
    @Path("/loggers/{logger}")
    public void removeLogConfiguration(@PathParam("logger") String logger) {
        storage.removeLogConfiguration(logger);
    }

    @GET
    @Path("/roleMappings")
    public List<RoleMappingDto> getRoleMappings() {
        return storage.getRoleMappings();
    }

    @POST
    @Path("/roleMappings")
    @Consumes(MediaType.APPLICATION_JSON)
    public void createRoleMapping(RoleMappingDto mapping) {
        // A missing principalId is a 400; principalName may be null and is passed on as it is.
        if (RestUtils.body(mapping).principalId == null) {
            throw new BadRequestException("The role mapping needs a principalId.");
        }
        // role() stores the RoleType constant name, so the case of the role in the request does
        // not matter.
        storage.createRoleMapping(mapping.principalId, role(mapping.role), mapping.principalName);
    }

    @GET
    @Path("/roleMappings/{principalId}")
    public RoleMappingDto getRoleMapping(@PathParam("principalId") String principalId) {
        return storage.getRoleMapping(principalId);
    }

    /**
     * Changes the role of a mapping; the body is {@code {"role": ...}}.
     */
    @PUT
    @Path("/roleMappings/{principalId}")
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateRoleMapping(@PathParam("principalId") String principalId, RoleMappingDto mapping) {
        // Only the role in the body is used; the principal comes from the path.
        storage.updateRoleMapping(principalId, role(RestUtils.body(mapping).role));
    }

    @DELETE
    @Path("/roleMappings/{principalId}")
    public void deleteRoleMapping(@PathParam("principalId") String principalId) {
        storage.deleteRoleMapping(principalId);
    }

    /**
     * Every dynamic property with the value it has now.
     */
    @GET
    @Path("/config/properties")
    public List<DynamicConfigPropertyDto> listConfigProperties() {
        // Each listed property takes its stored value when the cache has one, otherwise its
        // startup value; for example, a property neither stored nor configured at startup shows as
        // false.
        Map<String, String> stored = configCache.values();
        return dynamicProperties.getDynamicConfigProperties().stream()
                .map(name -> new DynamicConfigPropertyDto(name, stored.getOrDefault(name, startupValue(name))))
                .collect(Collectors.toList());
    }

    @GET
    @Path("/config/properties/{name}")
    public DynamicConfigPropertyDto getConfigProperty(@PathParam("name") String name) {
        // Names that are not dynamic raise ConfigPropertyNotFoundException, so other configuration
        // cannot be read or written through these endpoints.
        checkDynamic(name);
        return new DynamicConfigPropertyDto(name, configCache.values().getOrDefault(name, startupValue(name)));
    }

    /**
     * Stores a value (the body is {@code {"value": ...}}); it takes effect at once.
     */
    @PUT
    @Path("/config/properties/{name}")
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateConfigProperty(@PathParam("name") String name, DynamicConfigPropertyDto property) {
        checkDynamic(name);
        // A body without a value is a 400; going back to the startup value is done through the
        // DELETE endpoint instead.
        if (RestUtils.body(property).value == null) {
            throw new BadRequestException("The property needs a value.");
        }
        storage.setConfigProperty(new DynamicConfigPropertyDto(name, property.value));
        // Called only after the storage write, so the cache runs with the new value already
        // stored.
        configCache.run();
    }

    /**
     * Removes the stored value: the property has its startup value again.
     */
    @DELETE
    @Path("/config/properties/{name}")
    public void resetConfigProperty(@PathParam("name") String name) {
        checkDynamic(name);
        storage.deleteConfigProperty(name);
        // As in the update, the cache runs only after the stored value has been deleted.
        configCache.run();
    }

    /**
     * A zip of all the data; for the browser, the id and link of a one-time download of it instead.
     */
    @GET
    @Path("/export")
    @Produces({ ZIP, MediaType.APPLICATION_JSON })
    public Response exportData(@QueryParam("forBrowser") @DefaultValue("false") boolean forBrowser) {
        // Without forBrowser the zip is streamed in this same response.
        if (!forBrowser) {
            return Response.ok(exportStream(storage, mapper), ZIP).build();
        }
        DownloadContextDto context = new DownloadContextDto();
        context.type = "export";
        // The download stays valid for DOWNLOAD_EXPIRY_MS: a request at time t records an expiry
        // of t + 30000 ms.
        context.expires = System.currentTimeMillis() + DOWNLOAD_EXPIRY_MS;
        String downloadId = storage.createDownload(context);
        // The href is the DownloadsResourceImpl path for this id; no export is produced until that
        // path is fetched.
        return Response.ok(Map.of("downloadId", downloadId, "href", "/apis/registry/v2/downloads/" + downloadId), MediaType.APPLICATION_JSON)
                .build();
    }

    @POST
    @Path("/import")
    @Consumes(ZIP)
    public void importData(@HeaderParam("X-Registry-Preserve-GlobalId") @DefaultValue("true") boolean preserveGlobalId,
            @HeaderParam("X-Registry-Preserve-ContentId") @DefaultValue("true") boolean preserveContentId, InputStream data) throws IOException {
        // mark(2) lets the stream be rewound after the two signature bytes are read.
        BufferedInputStream zip = new BufferedInputStream(data);
        zip.mark(2);
        // Zip files start with the bytes P and K. A shorter body makes read() return -1, which
        // fails the check as well.
        if (zip.read() != 'P' || zip.read() != 'K') {
            throw new BadRequestException("The import is not a zip.");
        }
        // Rewinding puts the signature back, so EntityReader reads the zip from its first byte.
        zip.reset();
        // Both preserve flags default to true when their headers are absent.
        storage.importData(new EntityReader(mapper, zip), preserveGlobalId, preserveContentId);
    }

    static StreamingOutput exportStream(RegistryStorage storage, ObjectMapper mapper) {
        // The lambda runs when the framework writes the response body, so storage is exported at
        // that point, not when the endpoint method returns.
        return output -> {
            EntityWriter writer = new EntityWriter(mapper, output);
            // Each entity goes to the writer as exportData produces it, and finish() is called
            // only after exportData returns.
            storage.exportData(writer::writeEntity);
            writer.finish();
        };
    }

    private void checkDynamic(String name) {
        if (!dynamicProperties.isDynamic(name)) {
            throw new ConfigPropertyNotFoundException(name);
        }
    }

    /**
     * The value the registry started with; the dynamic properties are switches, off unless set.
     */
    private static String startupValue(String name) {
        // Gives the string false rather than null when the startup configuration has no value.
        return ConfigProvider.getConfig().getOptionalValue(name, String.class).orElse("false");
    }

    /**
     * The name of one of the role types; 400 for any other role.
     */
    private static String role(String role) {
        try {
            // Locale.ROOT keeps the upper-casing independent of the server's default locale; for
            // example, read becomes READ and is accepted only if RoleType has that constant.
            return RoleType.valueOf(role.toUpperCase(Locale.ROOT)).name();
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new BadRequestException("The role must be one of " + Arrays.toString(RoleType.values()));
        }
    }
}
