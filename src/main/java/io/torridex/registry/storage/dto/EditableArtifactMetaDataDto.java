/*
 * Carries the name, description, labels and properties a caller may set on a version. Storage
 * replaces all four together, so null labels or properties clear the stored ones rather than
 * keeping them.
 */
package io.torridex.registry.storage.dto;

import java.util.List;
import java.util.Map;

/**
 * The metadata of a version that can be edited.
 */
public class EditableArtifactMetaDataDto {
    public String name;
    public String description;
    public List<String> labels;
    public Map<String, String> properties;

    public EditableArtifactMetaDataDto() {
    }

    public EditableArtifactMetaDataDto(String name, String description, List<String> labels, Map<String, String> properties) {
        this.name = name;
        this.description = description;
        this.labels = labels;
        this.properties = properties;
    }
}
