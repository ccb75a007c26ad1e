/*
 * One search criterion: the field to match and the text. In artifact search a group value is bound
 * as given; other values become lowercase %text% patterns.
 */
package io.torridex.registry.storage.dto;

public class SearchFilter {

    public enum Type {
        name, group, description, everything, labels, properties
    }

    public final Type type;
    public final String value;

    public SearchFilter(Type type, String value) {
        this.type = type;
        this.value = value;
    }
}
