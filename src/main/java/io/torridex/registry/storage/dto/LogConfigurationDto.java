/*
 * A logger name with its configured level, stored for each tenant.
 */
package io.torridex.registry.storage.dto;

public class LogConfigurationDto {
    public String logger;
    public String level;

    public LogConfigurationDto() {
    }

    public LogConfigurationDto(String logger, String level) {
        this.logger = logger;
        this.level = level;
    }
}
