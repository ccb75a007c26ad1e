/*
 * Searches the default group's artifacts with an optional text filter. The query parameters become
 * a set of SearchFilter values, which are passed to RegistryStorage.searchArtifacts together with
 * the ordering and paging.
 */
package io.torridex.registry.rest.v1;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.metrics.health.liveness.ResponseErrorLivenessApply;
import io.torridex.registry.rest.RestUtils;
import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.dto.ArtifactSearchResultsDto;
import io.torridex.registry.storage.dto.OrderBy;
import io.torridex.registry.storage.dto.OrderDirection;
import io.torridex.registry.storage.dto.SearchFilter;

import java.util.HashSet;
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
 * Search of the default group's artifacts by a text over everything, the name or the description (API v1).
 */
@ApplicationScoped
@Authorized
@ResponseErrorLivenessApply
@Path("/apis/registry/v1/search")
@Produces(MediaType.APPLICATION_JSON)
public class SearchResourceImpl {

    @Inject
    RegistryStorage storage;

    @GET
    @Path("/artifacts")
    public ArtifactSearchResultsDto searchArtifacts(@QueryParam("search") String search,
            @QueryParam("over") @DefaultValue("everything") SearchFilter.Type over, @QueryParam("offset") @DefaultValue("0") int offset,
            @QueryParam("limit") @DefaultValue("20") int limit, @QueryParam("order") @DefaultValue("asc") OrderDirection order,
            @QueryParam("orderby") @DefaultValue("name") OrderBy orderBy) {
        // A negative offset or limit is a 400 before any filter is built.
        RestUtils.checkPaging(offset, limit);
        Set<SearchFilter> filters = new HashSet<>();
        // The group filter is added on every request, whatever the other parameters are.
        filters.add(new SearchFilter(SearchFilter.Type.group, ArtifactsResourceImpl.DEFAULT_GROUP));
        // Without search the only filter is the group, so the call lists the group's artifacts
        // page by page; with search=foo&over=name the set holds the group filter and a name filter
        // for foo.
        if (search != null) {
            filters.add(new SearchFilter(over, search));
        }
        return storage.searchArtifacts(filters, orderBy, order, offset, limit);
    }
}
