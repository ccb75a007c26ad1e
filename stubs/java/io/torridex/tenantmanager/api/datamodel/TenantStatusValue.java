/*
 * Stand-in for the maker's tenant manager data model (not available): the life cycle of a tenant.
 */
package io.torridex.tenantmanager.api.datamodel;

public enum TenantStatusValue {
    READY, TO_BE_DELETED, DELETED
}
