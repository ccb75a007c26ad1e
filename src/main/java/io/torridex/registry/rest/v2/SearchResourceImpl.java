/*
 * Turns the query parameters of an artifact search into a set of search filters and passes them,
 * with paging and ordering, to storage. Each given name, group or description adds one filter, and
 * an absent one adds none. Each repeated labels or properties value adds one filter of its own.
 */
package io.torridex.registry.rest.v2;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;
import io.torridex.registry.rest.RestUtils;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactSearchResultsDto;
import io.torridex.registry.storage.dto.OrderBy;
import io.torridex.registry.storage.dto.OrderDirection;
import io.torridex.registry.storage.dto.SearchFilter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * Artifact search by name, group, description, labels and properties ({@code key:value}), paged
 * and ordered (API v2).
 */
@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/registry/v2/search")
@Produces(MediaType.APPLICATION_JSON)
public class SearchResourceImpl {

    @Inject
    RegistryStorage storage;

    @GET
    @Path("/artifacts")
    public ArtifactSearchResultsDto searchArtifacts(@QueryParam("name") String name, @QueryParam("group") String group,
            @QueryParam("description") String description, @QueryParam("labels") List<String> labels,
            @QueryParam("properties") List<String> properties,
            @QueryParam("offset") @DefaultValue("0") int offset, @QueryParam("limit") @DefaultValue("20") int limit,
            @QueryParam("order") @DefaultValue("asc") OrderDirection order, @QueryParam("orderby") @DefaultValue("name") OrderBy orderBy) {
        // Offset and limit, which default to 0 and 20, go through RestUtils.checkPaging before any
        // filter is built.
        RestUtils.checkPaging(offset, limit);
        Set<SearchFilter> filters = new HashSet<>();
        if (name != null) {
            filters.add(new SearchFilter(SearchFilter.Type.name, name));
        }
        if (group != null) {
            filters.add(new SearchFilter(SearchFilter.Type.group, group));
        }
        if (description != null) {
            filters.add(new SearchFilter(SearchFilter.Type.description, description));
        }
        // JAX-RS injects an empty list, not null, for an absent List parameter, so these loops
        // need no null check. For example, labels=a&labels=b adds two labels filters.
        labels.forEach(label -> filters.add(new SearchFilter(SearchFilter.Type.labels, label)));
        properties.forEach(property -> filters.add(new SearchFilter(SearchFilter.Type.properties, property)));
        // Storage gets the filters together with orderBy, which defaults to name, and order, which
        // defaults to asc.
        return storage.searchArtifacts(filters, orderBy, order, offset, limit);
    }
}
