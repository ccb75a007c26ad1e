/*
 * Not-found error for a dynamic configuration property, named in the message; answered with 404.
 */
package io.torridex.registry.storage;

public class ConfigPropertyNotFoundException extends NotFoundException {

    public ConfigPropertyNotFoundException(String propertyName) {
        super("No dynamic configuration property named '" + propertyName + "' exists.");
    }
}
