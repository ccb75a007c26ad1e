/*
 * A named dynamic configuration value, stored for each tenant as a string.
 */
package io.torridex.registry.storage.dto;

public class DynamicConfigPropertyDto {
    public String name;
    public String value;

    public DynamicConfigPropertyDto() {
    }

    public DynamicConfigPropertyDto(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
