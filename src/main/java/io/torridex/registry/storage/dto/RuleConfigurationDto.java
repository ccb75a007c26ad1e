/*
 * A rule's whole configuration as one string, stored with its rule type.
 */
package io.torridex.registry.storage.dto;

public class RuleConfigurationDto {
    public String configuration;

    public RuleConfigurationDto() {
    }

    public RuleConfigurationDto(String configuration) {
        this.configuration = configuration;
    }
}
