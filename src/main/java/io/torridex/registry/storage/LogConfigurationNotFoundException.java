/*
 * Raised when no level is stored for the named logger; answered with 404.
 */
package io.torridex.registry.storage;

public class LogConfigurationNotFoundException extends NotFoundException {

    public LogConfigurationNotFoundException(String logger) {
        super("No configuration found for logger '" + logger + "'.");
    }
}
