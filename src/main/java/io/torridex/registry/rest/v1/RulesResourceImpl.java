/*
 * Manages the global rules for API v1 with the same storage and RulesService calls as the rule
 * endpoints of the v2 AdminResourceImpl. Reads need only the class-level authorization, while
 * every change needs the Admin level. New or changed configurations pass
 * RulesService.validateConfiguration before they reach storage.
 */
package io.torridex.registry.rest.v1;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.auth.AuthorizedLevel;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;
import io.torridex.registry.rest.RestUtils;
import io.torridex.registry.rest.v2.beans.Rule;
import io.torridex.registry.rules.RulesService;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.RuleConfigurationDto;
import io.torridex.registry.types.RuleType;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * Global rules (API v1).
 */
@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/registry/v1/rules")
@Produces(MediaType.APPLICATION_JSON)
public class RulesResourceImpl {

    @Inject
    RegistryStorage storage;

    @Inject
    RulesService rulesService;

    @GET
    public List<RuleType> listGlobalRules() {
        // Only the types of the configured rules; the configuration of one is read through GET
        // /{rule}.
        return storage.getGlobalRules();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Authorized(level = AuthorizedLevel.Admin)
    public void createGlobalRule(Rule rule) {
        // A null body becomes a 400 in RestUtils.body before its type is read, and validation runs
        // before the write, so a configuration it throws on is not stored.
        rulesService.validateConfiguration(RestUtils.body(rule).type, rule.config);
        storage.createGlobalRule(rule.type, new RuleConfigurationDto(rule.config));
    }

    @DELETE
    @Authorized(level = AuthorizedLevel.Admin)
    public void deleteAllGlobalRules() {
        storage.deleteGlobalRules();
    }

    @GET
    @Path("/{rule}")
    public Rule getGlobalRuleConfig(@PathParam("rule") RuleType rule) {
        // Builds the answer from the rule type in the path and the stored configuration.
        return new Rule(rule, storage.getGlobalRule(rule).configuration);
    }

    @PUT
    @Path("/{rule}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Authorized(level = AuthorizedLevel.Admin)
    public Rule updateGlobalRuleConfig(@PathParam("rule") RuleType rule, Rule config) {
        rulesService.validateConfiguration(rule, RestUtils.body(config).config);
        storage.updateGlobalRule(rule, new RuleConfigurationDto(config.config));
        // Repeats the configuration that was sent, not a fresh read from storage.
        return new Rule(rule, config.config);
    }

    @DELETE
    @Path("/{rule}")
    @Authorized(level = AuthorizedLevel.Admin)
    public void deleteGlobalRule(@PathParam("rule") RuleType rule) {
        storage.deleteGlobalRule(rule);
    }
}
