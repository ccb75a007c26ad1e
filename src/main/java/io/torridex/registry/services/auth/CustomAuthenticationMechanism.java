/*
 * authenticate picks one of three paths per request from the Authorization header. With no header,
 * the call stays unauthenticated. A Basic header is decoded by basicCredentials and exchanged by
 * cachedToken on a worker thread, and the resulting token goes to the identity provider manager as
 * a token request. Any other header goes to quarkus-oidc's mechanism. The token map is shared by
 * all requests, keyed by the (client id, secret) pair, and read and written by cachedToken.
 */
package io.torridex.registry.services.auth;

import io.quarkus.oidc.AccessTokenCredential;
import io.quarkus.oidc.runtime.OidcAuthenticationMechanism;
import io.quarkus.security.AuthenticationFailedException;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.AuthenticationRequest;
import io.quarkus.security.identity.request.TokenAuthenticationRequest;
import io.quarkus.vertx.http.runtime.security.ChallengeData;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpSecurityUtils;
import io.smallrye.mutiny.Uni;
import io.smallrye.mutiny.infrastructure.Infrastructure;
import io.torridex.rest.client.auth.OidcAuth;
import io.torridex.rest.client.auth.exception.AuthException;
import io.vertx.ext.web.RoutingContext;
import org.apache.commons.lang3.tuple.Pair;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.faulttolerance.Retry;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

/**
 * Authenticates API callers when registry.auth.enabled: a Bearer token is checked by quarkus-oidc;
 * HTTP Basic credentials clientId:secret are exchanged for a token through the client-credentials
 * grant at registry.auth.token.endpoint (cached for the configured minutes), which quarkus-oidc
 * then checks. A call without credentials stays anonymous.
 */
@ApplicationScoped
public class CustomAuthenticationMechanism implements HttpAuthenticationMechanism {

    @ConfigProperty(name = "registry.auth.enabled", defaultValue = "false")
    boolean authEnabled;

    @ConfigProperty(name = "quarkus.oidc.tenant-enabled", defaultValue = "false")
    boolean oidcTenantEnabled;

    @ConfigProperty(name = "quarkus.oidc.client-id")
    String clientId;

    /**
     * Counted in minutes. With the default of 10, a cached token is used for 600,000 ms.
     */
    @ConfigProperty(name = "registry.auth.basic-auth-client-credentials.cache-expiration", defaultValue = "10")
    Integer cacheExpiration;

    @ConfigProperty(name = "registry.auth.token.endpoint")
    String tokenEndpoint;

    @Inject
    OidcAuthenticationMechanism oidc;

    /** Tokens by client credentials, with the time (ms) they stop being used. */
    private final Map<Pair<String, String>, Pair<String, Long>> tokens = new ConcurrentHashMap<>();

    @Override
    public Uni<SecurityIdentity> authenticate(RoutingContext context, IdentityProviderManager identityProviderManager) {
        String authorization = context.request().getHeader("Authorization");
        // A null item leaves the request without an identity instead of failing it. This happens
        // when either switch is off or no Authorization header is present.
        if (!authEnabled || !oidcTenantEnabled || authorization == null) {
            return Uni.createFrom().nullItem();
        }
        // The scheme is matched case-insensitively over its first six characters, so "basic " also
        // counts. Any other value, such as a Bearer token, is passed whole to quarkus-oidc.
        if (!authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            return oidc.authenticate(context, identityProviderManager);
        }
        // Decoding and the token fetch block, so they run on the default worker pool rather than
        // the calling thread. Any failure there, including bad Base64 or a missing colon, becomes
        // AuthenticationFailedException. The fetched token is then authenticated as a token
        // request, the same kind used for a Bearer token.
        return Uni.createFrom().item(() -> cachedToken(basicCredentials(authorization.substring(6))))
                .runSubscriptionOn(Infrastructure.getDefaultWorkerPool())
                .onFailure().transform(e -> new AuthenticationFailedException(e.getMessage(), e))
                .chain(token -> identityProviderManager.authenticate(HttpSecurityUtils.setRoutingContextAttribute(
                        new TokenAuthenticationRequest(new AccessTokenCredential(token)), context)));
    }

    /**
     * A token for the client credentials (client id, secret) from the client-credentials grant at
     * the token endpoint.
     */
    @Retry(retryOn = AuthException.class, maxRetries = 4)
    public String getAccessToken(Pair<String, String> credentials, String endpoint) {
        // A new OidcAuth is built per call from the endpoint, the pair's left value as client id
        // and its right value as secret.
        return new OidcAuth(endpoint, credentials.getLeft(), credentials.getRight()).authenticate();
    }

    String cachedToken(Pair<String, String> credentials) {
        Pair<String, Long> cached = tokens.get(credentials);
        // A token is fetched again when none is cached or its expiry time has passed.
        if (cached == null || cached.getRight() < System.currentTimeMillis()) {
            // Expiry comes from the local clock at fetch time, not from the token itself. With the
            // default 10 minutes, a token fetched at t ms is served until t + 600000 ms.
            cached = Pair.of(getAccessToken(credentials, tokenEndpoint), System.currentTimeMillis() + cacheExpiration * 60_000L);
            tokens.put(credentials, cached);
        }
        return cached.getLeft();
    }

    static Pair<String, String> basicCredentials(String encoded) {
        // Whitespace around the encoded value is trimmed before decoding, and the decoded bytes
        // are read as UTF-8.
        String decoded = new String(Base64.getDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
        // The split is at the first colon, so the secret may itself contain colons: "app:s:1"
        // gives client id app and secret s:1.
        int colon = decoded.indexOf(':');
        if (colon < 0) {
            throw new AuthenticationFailedException("Basic credentials are not clientId:secret");
        }
        return Pair.of(decoded.substring(0, colon), decoded.substring(colon + 1));
    }

    @Override
    public Uni<ChallengeData> getChallenge(RoutingContext context) {
        // The challenge asks for a Bearer token, with the realm set to quarkus.oidc.client-id,
        // even though Basic credentials are also accepted.
        return Uni.createFrom().item(new ChallengeData(401, "WWW-Authenticate", "Bearer realm=\"" + clientId + "\""));
    }

    @Override
    public Set<Class<? extends AuthenticationRequest>> getCredentialTypes() {
        // Only token requests are declared. This matches the Basic path too, since it also ends in
        // a TokenAuthenticationRequest.
        return Set.of(TokenAuthenticationRequest.class);
    }

    /** Above quarkus-oidc's own mechanism, so that this one is asked first. */
    @Override
    public int getPriority() {
        return 2000;
    }
}
