/*
 * Stand-in for the maker's REST client library (not available): the OIDC client-credentials
 * token request, which raises AuthException when the token endpoint gives no token.
 */
package io.torridex.rest.client.auth;

import io.torridex.rest.client.auth.exception.AuthException;
import org.jose4j.json.JsonUtil;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

public class OidcAuth {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    private final String tokenEndpoint;
    private final String clientId;
    private final String clientSecret;

    public OidcAuth(String tokenEndpoint, String clientId, String clientSecret) {
        this.tokenEndpoint = tokenEndpoint;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    /**
     * Requests an access token with the client-credentials grant.
     */
    public String authenticate() {
        String form = "grant_type=client_credentials&client_id=" + URLEncoder.encode(clientId, StandardCharsets.UTF_8)
                + "&client_secret=" + URLEncoder.encode(clientSecret, StandardCharsets.UTF_8);
        HttpRequest request = HttpRequest.newBuilder(URI.create(tokenEndpoint))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        try {
            HttpResponse<String> response = CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() != 200) {
                throw new AuthException("The token endpoint answered " + response.statusCode() + ": " + response.body());
            }
            Object token = JsonUtil.parseJson(response.body()).get("access_token");
            if (!(token instanceof String)) {
                throw new AuthException("The token endpoint gave no token: " + response.body());
            }
            return (String) token;
        } catch (AuthException e) {
            throw e;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AuthException("Token request interrupted", e);
        } catch (Exception e) {
            throw new AuthException("Token request failed: " + e.getMessage(), e);
        }
    }
}
