/*
 * Stand-in for the maker's tenant manager data model (not available): a tenant as the tenant
 * manager describes it, with the fields the registry reads.
 */
package io.torridex.tenantmanager.api.datamodel;

public class TorridexTenant {

    private String tenantId;
    private String organizationId;
    private String createdBy;
    private TenantStatusValue status;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public TenantStatusValue getStatus() {
        return status;
    }

    public void setStatus(TenantStatusValue status) {
        this.status = status;
    }
}
