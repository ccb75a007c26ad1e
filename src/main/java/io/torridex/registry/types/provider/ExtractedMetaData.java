package io.torridex.registry.types.provider;

/**
 * Name and description read from an artifact's content (null where the content has none).
 */
public class ExtractedMetaData {

    private final String name;
    private final String description;

    public ExtractedMetaData(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
