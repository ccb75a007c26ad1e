/*
 * Stand-in for the maker's shared application library (not available): the JAX-RS filter that
 * writes one line to the "audit" log for each request that changes data.
 */
package io.torridex.common.apps.logging.audit;

import io.quarkus.security.identity.SecurityIdentity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Set;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;
import javax.ws.rs.core.Context;
import javax.ws.rs.ext.Provider;

@Provider
public class HttpRequestsAuditFilter implements ContainerResponseFilter {

    private static final Logger audit = LoggerFactory.getLogger("audit");
    private static final Set<String> CHANGES = Set.of("POST", "PUT", "PATCH", "DELETE");

    @Context
    HttpServletRequest servletRequest;

    @Inject
    SecurityIdentity identity;

    @Override
    public void filter(ContainerRequestContext request, ContainerResponseContext response) {
        if (!CHANGES.contains(request.getMethod())) {
            return;
        }
        String caller = identity.isAnonymous() ? "anonymous" : identity.getPrincipal().getName();
        audit.info("method={} path={} status={} user={} remoteAddress={}", request.getMethod(),
                request.getUriInfo().getPath(), response.getStatus(), caller, servletRequest.getRemoteAddr());
    }
}
