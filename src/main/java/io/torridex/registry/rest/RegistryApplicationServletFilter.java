/*
 * Servlet filter for each incoming request. With multitenancy on, it first works out any
 * /t/{tenant} forward path. It then refuses disabled APIs with 404, resolves and loads the tenant,
 * and finally forwards or continues the chain. A RuntimeException from those steps is mapped and
 * written as a JSON error without reaching the chain. On exit the TenantContext and the tenantId
 * MDC entry are cleared.
 */
package io.torridex.registry.rest;

import com.fasterxml.jackson.databind.ObjectMapper;
import io.torridex.registry.mt.MultitenancyProperties;
import io.torridex.registry.mt.TenantContext;
import io.torridex.registry.mt.TenantIdResolver;
import io.torridex.registry.services.DisabledApisMatcherService;
import io.torridex.registry.services.http.RegistryExceptionMapperService;
import org.slf4j.Logger;
import org.slf4j.MDC;

import java.io.IOException;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Answers 404 for the APIs registry.disable.apis switches off and, with multitenancy on, puts the
 * tenant the request names into the TenantContext (and the log MDC) for the rest of the request;
 * a request naming its tenant by a /t/{tenant} path is forwarded to the path that follows.
 */
@ApplicationScoped
@WebFilter(filterName = "RegistryApplicationServletFilter", urlPatterns = "/*", dispatcherTypes = DispatcherType.REQUEST, asyncSupported = true)
public class RegistryApplicationServletFilter implements Filter {

    /**
     * The MDC key that MdcContextProvider also reads.
     */
    public static final String MDC_TENANT_ID = "tenantId";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Inject
    DisabledApisMatcherService disabledApisMatcherService;

    @Inject
    RegistryExceptionMapperService exceptionMapper;

    @Inject
    Logger log;

    @Inject
    MultitenancyProperties mtProperties;

    @Inject
    TenantContext tenantContext;

    @Inject
    TenantIdResolver tenantIdResolver;

    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        try {
            String forwardPath = mtProperties.isMultitenancyEnabled() ? tenantIdResolver.forwardPath(request) : null;
            try {
                // The disabled check sees the path the request will reach, without context path,
                // query or ;matrix parts: /t/acme/apis/registry/v2/groups;x=1?q=2 is checked as
                // /apis/registry/v2/groups.
                String path = (forwardPath != null ? forwardPath.replaceFirst("\\?.*", "") : request.getRequestURI().substring(request.getContextPath().length()))
                        .replaceAll(";[^/]*", "");
                // Checked before the tenant is resolved, so a disabled API answers 404 without a
                // tenant manager lookup.
                if (disabledApisMatcherService.isDisabled(path)) {
                    throw new NotFoundException("The API of " + path + " is disabled");
                }
                Optional<String> tenantId = mtProperties.isMultitenancyEnabled() ? tenantIdResolver.resolveTenantId(request) : Optional.empty();
                if (tenantId.isPresent()) {
                    // Throws the tenant not-found and forbidden exceptions, which the catch below
                    // turns into the error response; the MDC entry is set only after the tenant
                    // has loaded.
                    tenantIdResolver.loadTenantContext(tenantId.get());
                    MDC.put(MDC_TENANT_ID, tenantId.get());
                }
            } catch (RuntimeException e) {
                log.debug("Request to {} refused: {}", request.getRequestURI(), e.getMessage());
                writeError((HttpServletResponse) res, e);
                return;
            }
            if (forwardPath != null) {
                // The forward runs on this thread, so the tenant context stays set while the
                // forwarded path is handled. The filter is registered for REQUEST dispatch only
                // and does not run again for the forward.
                request.getRequestDispatcher(forwardPath).forward(req, res);
            } else {
                chain.doFilter(req, res);
            }
        } finally {
            // Cleared on every exit, so a pooled thread does not carry this tenant into its next
            // request.
            tenantContext.clearContext();
            MDC.remove(MDC_TENANT_ID);
        }
    }

    private void writeError(HttpServletResponse response, RuntimeException e) throws IOException {
        Response mapped = exceptionMapper.mapException(e);
        response.setStatus(mapped.getStatus());
        response.setContentType(MediaType.APPLICATION_JSON);
        // The body is the mapped entity written as JSON, with the status the mapper chose.
        MAPPER.writeValue(response.getOutputStream(), mapped.getEntity());
    }
}
