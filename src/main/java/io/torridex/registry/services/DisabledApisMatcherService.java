package io.torridex.registry.services;

import org.eclipse.microprofile.config.ConfigProvider;

import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;

/**
 * Tells which request paths belong to switched-off APIs: registry.disable.apis is a comma-separated
 * list of regular expressions, each matched against the whole path.
 */
@ApplicationScoped
public class DisabledApisMatcherService {

    private List<Pattern> disabledApis;

    @PostConstruct
    void init() {
        disabledApis = ConfigProvider.getConfig().getOptionalValues("registry.disable.apis", String.class).orElse(List.of())
                .stream().map(Pattern::compile).collect(Collectors.toList());
    }

    public boolean isDisabled(String path) {
        return disabledApis.stream().anyMatch(api -> api.matcher(path).matches());
    }
}
