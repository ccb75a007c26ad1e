package io.torridex.registry.mt;

import org.eclipse.microprofile.config.inject.ConfigProperty;

import java.util.List;

import javax.inject.Singleton;

/**
 * The multitenancy settings. A singleton (no client proxy), so the classes of this package read
 * the fields directly.
 */
@Singleton
public class MultitenancyProperties {

    @ConfigProperty(name = "registry.enable.multitenancy", defaultValue = "false")
    boolean multitenancyEnabled;

    @ConfigProperty(name = "registry.multitenancy.authorization.enabled", defaultValue = "true")
    boolean authorizationEnabled;

    @ConfigProperty(name = "registry.organization-id.claim-name")
    List<String> organizationIdClaims;

    @ConfigProperty(name = "registry.multitenancy.types.context-path.enabled", defaultValue = "true")
    boolean contextPathEnabled;

    @ConfigProperty(name = "registry.multitenancy.types.context-path.base-path", defaultValue = "t")
    String contextPathBasePath;

    @ConfigProperty(name = "registry.multitenancy.types.request-header.enabled", defaultValue = "true")
    boolean headerEnabled;

    @ConfigProperty(name = "registry.multitenancy.types.request-header.name", defaultValue = "X-Registry-Tenant-Id")
    String headerName;

    @ConfigProperty(name = "registry.multitenancy.types.subdomain.enabled", defaultValue = "false")
    boolean subdomainEnabled;

    /**
     * "header" reads the subdomain from the subdomain.header-name header, anything else from the
     * server name of the request.
     */
    @ConfigProperty(name = "registry.multitenancy.types.subdomain.location", defaultValue = "header")
    String subdomainLocation;

    @ConfigProperty(name = "registry.multitenancy.types.subdomain.header-name", defaultValue = "Host")
    String subdomainHeaderName;

    /**
     * Its first group is the tenant id.
     */
    @ConfigProperty(name = "registry.multitenancy.types.subdomain.pattern", defaultValue = "(\\w[\\w\\d\\-]*)\\.localhost\\.local")
    String subdomainPattern;

    @ConfigProperty(name = "registry.multitenancy.reaper.max-tenants-reaped", defaultValue = "100")
    int reaperMaxTenantsReaped;

    /**
     * The reaper deletes tenants at most once in this many seconds, however often it is scheduled.
     */
    @ConfigProperty(name = "registry.multitenancy.reaper.period-seconds", defaultValue = "10800")
    Long reaperPeriodSeconds;

    public boolean isMultitenancyEnabled() {
        return multitenancyEnabled;
    }
}
