/*
 * Stand-in for the maker's shared application library (not available): the list of the
 * configuration properties that may be changed while the registry runs, through the admin API.
 */
package io.torridex.common.apps.config;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class DynamicConfigPropertyList {

    private final List<String> dynamicConfigProperties = List.of("registry.api.errors.include-stack-in-response",
            "registry.auth.role-based-authorization");

    public List<String> getDynamicConfigProperties() {
        return dynamicConfigProperties;
    }

    public boolean isDynamic(String propertyName) {
        return dynamicConfigProperties.contains(propertyName);
    }
}
