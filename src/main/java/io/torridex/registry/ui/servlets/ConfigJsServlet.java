/*
 * Builds the UI's settings into nested maps from injected configuration properties. Each GET
 * answers with a JavaScript statement that assigns them, serialised as pretty-printed JSON, to a
 * global variable. The script is built afresh on every request from the injected values.
 */
package io.torridex.registry.ui.servlets;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Writes {@code /ui/config.js}: the UI's settings as the global {@code TorridexRegistryConfig}.
 */
@WebServlet(name = "ConfigJsServlet", urlPatterns = "/ui/config.js", loadOnStartup = -1)
public class ConfigJsServlet extends HttpServlet {

    /**
     * Has no default, so MicroProfile Config fails injection when this property is missing.
     */
    @ConfigProperty(name = "registry.ui.config.apiUrl")
    String apiUrl;

    @ConfigProperty(name = "registry.ui.config.uiContextPath", defaultValue = "/ui/")
    String uiContextPath;

    @ConfigProperty(name = "registry.ui.config.auth.type", defaultValue = "none")
    String authType;

    /**
     * These OIDC settings default to the text none, which the script carries as a string, not as
     * null.
     */
    @ConfigProperty(name = "registry.ui.config.auth.oidc.url", defaultValue = "none")
    String oidcUrl;

    @ConfigProperty(name = "registry.ui.config.auth.oidc.client-id", defaultValue = "none")
    String oidcClientId;

    @ConfigProperty(name = "registry.ui.config.auth.oidc.redirect-url", defaultValue = "none")
    String oidcRedirectUrl;

    @ConfigProperty(name = "registry.ui.features.settings", defaultValue = "false")
    boolean settingsEnabled;

    /**
     * Written as auth.enabled, separate from the auth type string above.
     */
    @ConfigProperty(name = "registry.auth.enabled")
    boolean authEnabled;

    @ConfigProperty(name = "app.version")
    String version;

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // LinkedHashMap keeps this insertion order in the JSON output; each Map.of below holds a
        // single entry, so its order does not matter.
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("enabled", authEnabled);
        auth.put("type", authType);
        auth.put("url", oidcUrl);
        auth.put("clientId", oidcClientId);
        auth.put("redirectUrl", oidcRedirectUrl);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("artifacts", Map.of("url", apiUrl));
        config.put("ui", Map.of("contextPath", uiContextPath));
        config.put("auth", auth);
        config.put("features", Map.of("settings", settingsEnabled));
        config.put("version", version);
        response.setContentType("application/javascript;charset=UTF-8");
        // Jackson writes the values as JSON literals with quotes escaped, and the trailing
        // semicolon ends the statement; a new ObjectMapper is created on each request.
        response.getWriter().write("var TorridexRegistryConfig = "
                + new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(config) + ";\n");
    }
}
