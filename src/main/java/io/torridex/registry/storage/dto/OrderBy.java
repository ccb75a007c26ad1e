/*
 * Sort key for artifact and group searches: name or creation time.
 */
package io.torridex.registry.storage.dto;

public enum OrderBy {
    name, createdOn
}
