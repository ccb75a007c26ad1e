package io.torridex.registry.ccompat.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The answer of a compatibility test; the messages only when a verbose answer was asked for.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CompatibilityCheckResponse {
    @JsonProperty("is_compatible")
    public boolean isCompatible;
    public List<String> messages;

    public CompatibilityCheckResponse() {
    }

    public CompatibilityCheckResponse(boolean isCompatible, List<String> messages) {
        this.isCompatible = isCompatible;
        this.messages = messages;
    }
}
