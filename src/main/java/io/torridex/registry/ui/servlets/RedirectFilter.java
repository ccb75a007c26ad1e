/*
 * Sends a redirect for request paths listed in configuration and passes every other request on.
 * init parses each configured from,to value once into the redirects map, and doFilter looks up the
 * context-relative path there. The enabled flag is checked per request, so when it is false or
 * unset the map is built but never used.
 */
package io.torridex.registry.ui.servlets;

import org.eclipse.microprofile.config.inject.ConfigProperty;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Redirects the paths named in {@code registry.redirects} (each value {@code from,to}, for
 * instance {@code /,/ui/}) when {@code registry.enable-redirects} is true.
 */
@WebFilter(filterName = "RedirectFilter", urlPatterns = "/*", asyncSupported = true)
public class RedirectFilter extends HttpFilter {

    @ConfigProperty(name = "registry.enable-redirects")
    Boolean redirectsEnabled;

    @ConfigProperty(name = "registry.redirects")
    Map<String, String> redirectsConfig;

    /** Target path by source path. */
    final Map<String, String> redirects = new HashMap<>();

    @Override
    public void init() {
        for (String value : redirectsConfig.values()) {
            // The limit of 2 keeps any later commas inside the target; a value without a comma
            // leaves a single element, and the next line then throws at init.
            String[] fromTo = value.split(",", 2);
            // The key comes from the value text, not from the config key, so a repeated from path
            // keeps whichever value the loop visits last.
            redirects.put(fromTo[0].trim(), fromTo[1].trim());
        }
    }

    @Override
    protected void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        // With context /reg and URI /reg/, the key looked up is /; the query string is not part of
        // getRequestURI, so it never affects matching.
        String target = redirects.get(request.getRequestURI().substring(request.getContextPath().length()));
        if (Boolean.TRUE.equals(redirectsEnabled) && target != null) {
            // Targets are context-relative, so /reg plus /ui/ gives /reg/ui/.
            response.sendRedirect(request.getContextPath() + target);
        } else {
            chain.doFilter(request, response);
        }
    }
}
