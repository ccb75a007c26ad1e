package io.torridex.registry.mt;

import io.quarkus.security.identity.SecurityIdentity;
import io.torridex.tenantmanager.api.datamodel.TenantStatusValue;
import io.torridex.tenantmanager.api.datamodel.TorridexTenant;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.jwt.JsonWebToken;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.enterprise.context.ApplicationScoped;
import javax.json.JsonString;
import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;

/**
 * Finds the tenant a request names, from the sources registry.multitenancy.types.* enable, and
 * loads it into the TenantContext.
 */
@ApplicationScoped
public class TenantIdResolver {

    @ConfigProperty(name = "registry.tenants.context.cache.check-period", defaultValue = "60000")
    Long cacheCheckPeriod;

    @Inject
    MultitenancyProperties mtProperties;

    @Inject
    TenantMetadataService tenantMetadataService;

    @Inject
    TenantContext tenantContext;

    @Inject
    SecurityIdentity securityIdentity;

    private final Map<String, Map.Entry<Long, TorridexTenant>> tenants = new ConcurrentHashMap<>();

    /**
     * The tenant id of the request: from a /t/{tenant}/... path, else the header, else the
     * subdomain.
     */
    public Optional<String> resolveTenantId(HttpServletRequest request) {
        Matcher path = contextPath(request);
        if (path != null) {
            return Optional.of(path.group(1));
        }
        String header = mtProperties.headerEnabled ? request.getHeader(mtProperties.headerName) : null;
        if (header != null && !header.isEmpty()) {
            return Optional.of(header);
        }
        if (mtProperties.subdomainEnabled) {
            String host = "header".equals(mtProperties.subdomainLocation) ? request.getHeader(mtProperties.subdomainHeaderName) : request.getServerName();
            Matcher subdomain = Pattern.compile(mtProperties.subdomainPattern).matcher(host == null ? "" : host.replaceFirst(":\\d+$", ""));
            if (subdomain.matches()) {
                return Optional.of(subdomain.group(1));
            }
        }
        return Optional.empty();
    }

    /**
     * What follows /t/{tenant} in the request (with its query), for the filter to forward to;
     * null when the request does not name its tenant in the path.
     */
    public String forwardPath(HttpServletRequest request) {
        Matcher path = contextPath(request);
        if (path == null) {
            return null;
        }
        String rest = path.group(2) == null ? "/" : path.group(2);
        return request.getQueryString() == null ? rest : rest + "?" + request.getQueryString();
    }

    /**
     * Loads the tenant (cached for registry.tenants.context.cache.check-period ms) into the
     * TenantContext: an unknown tenant is refused with 404, a tenant that is not ready, or of
     * another organization than the caller's, with 403.
     */
    public void loadTenantContext(String tenantId) {
        long now = System.currentTimeMillis();
        Map.Entry<Long, TorridexTenant> cached = tenants.get(tenantId);
        if (cached == null || now - cached.getKey() >= cacheCheckPeriod) {
            cached = Map.entry(now, tenantMetadataService.getTenant(tenantId));
            tenants.put(tenantId, cached);
        }
        TorridexTenant tenant = cached.getValue();
        if (tenant.getStatus() != TenantStatusValue.READY) {
            throw new TenantForbiddenException("Tenant " + tenantId + " is not ready");
        }
        checkOrganization(tenant);
        tenantContext.setContext(tenantId, tenant.getCreatedBy());
    }

    /**
     * A caller whose token carries an organization (the first claim of
     * registry.organization-id.claim-name it has) must belong to the tenant's organization.
     */
    private void checkOrganization(TorridexTenant tenant) {
        if (!mtProperties.authorizationEnabled || securityIdentity.isAnonymous() || !(securityIdentity.getPrincipal() instanceof JsonWebToken)) {
            return;
        }
        JsonWebToken token = (JsonWebToken) securityIdentity.getPrincipal();
        Optional<String> organization = mtProperties.organizationIdClaims.stream().map(token::getClaim).filter(Objects::nonNull)
                .map(claim -> claim instanceof JsonString ? ((JsonString) claim).getString() : claim.toString()).findFirst();
        if (organization.isPresent() && !organization.get().equals(tenant.getOrganizationId())) {
            throw new TenantForbiddenException("The caller does not belong to the organization of tenant " + tenant.getTenantId());
        }
    }

    private Matcher contextPath(HttpServletRequest request) {
        if (!mtProperties.contextPathEnabled) {
            return null;
        }
        String path = request.getRequestURI().substring(request.getContextPath().length());
        Matcher matcher = Pattern.compile("/" + Pattern.quote(mtProperties.contextPathBasePath) + "/([^/]+)(/.*)?").matcher(path);
        return matcher.matches() ? matcher : null;
    }
}
