/*
 * Ascending or descending sort order for artifact and group searches.
 */
package io.torridex.registry.storage.dto;

public enum OrderDirection {
    asc, desc
}
