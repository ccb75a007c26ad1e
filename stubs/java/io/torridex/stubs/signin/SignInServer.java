/*
 * Stand-in for the sign-in server (an OpenID Connect provider) that the registry's users and
 * clients get their tokens from, which cannot be had here: OIDC discovery, the JWKS, and a token
 * endpoint for the client_credentials and password grants issuing RS256 tokens with the account's
 * roles (claim "groups") and extra claims. Keys and accounts live in memory.
 *
 * Start: java -cp target/torridex-registry-app-2.4.0.Final-runner.jar io.torridex.stubs.signin.SignInServer PORT [ACCOUNT...]
 * An ACCOUNT is name:secret:role,role[:claim=value,claim=value]; it serves both as a client
 * (client_id, client_secret) and as a user (username, password). Without accounts, DEMO is used.
 */
package io.torridex.stubs.signin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.jose4j.json.JsonUtil;
import org.jose4j.jwk.JsonWebKey;
import org.jose4j.jwk.RsaJsonWebKey;
import org.jose4j.jwk.RsaJwkGenerator;
import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignInServer {

    static final String[] DEMO = { "admin:admin:sr-admin", "developer:developer:sr-developer",
            "reader:reader:sr-readonly", "registry-client:secret:sr-developer", "org-admin:org-admin::org-admin=true" };

    final HttpServer server;
    final String issuer;
    final RsaJsonWebKey key;
    final Map<String, String[]> accounts = new HashMap<>();

    SignInServer(int port, String... accountSpecs) throws Exception {
        for (String spec : accountSpecs) {
            String[] parts = spec.split(":", 4);
            accounts.put(parts[0], parts);
        }
        key = RsaJwkGenerator.generateJwk(2048);
        key.setKeyId("signin-1");
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        issuer = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/.well-known/openid-configuration", ex -> send(ex, 200, Map.of("issuer", issuer,
                "token_endpoint", issuer + "/token", "jwks_uri", issuer + "/jwks",
                "grant_types_supported", List.of("client_credentials", "password"),
                "id_token_signing_alg_values_supported", List.of("RS256"))));
        server.createContext("/jwks", ex -> send(ex, 200,
                Map.of("keys", List.of(key.toParams(JsonWebKey.OutputControlLevel.PUBLIC_ONLY)))));
        server.createContext("/token", this::token);
        server.start();
    }

    /** Starts the stand-in on the port (0 picks a free one) with the given accounts. */
    public static SignInServer start(int port, String... accounts) throws Exception {
        return new SignInServer(port, accounts);
    }

    public String url() {
        return issuer;
    }

    public void stop() {
        server.stop(0);
    }

    void token(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        String basic = ex.getRequestHeaders().getFirst("Authorization");
        if (basic != null && basic.startsWith("Basic ")) {
            String[] idSecret = new String(Base64.getDecoder().decode(basic.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            form.put("client_id", idSecret[0]);
            form.put("client_secret", idSecret.length > 1 ? idSecret[1] : "");
        }
        String grant = form.getOrDefault("grant_type", "");
        String[] account;
        if (grant.equals("client_credentials")) {
            account = check(form.get("client_id"), form.get("client_secret"));
            if (account == null) {
                send(ex, 401, Map.of("error", "invalid_client"));
                return;
            }
        } else if (grant.equals("password")) {
            account = check(form.get("username"), form.get("password"));
            if (account == null) {
                send(ex, 400, Map.of("error", "invalid_grant"));
                return;
            }
        } else {
            send(ex, 400, Map.of("error", "unsupported_grant_type"));
            return;
        }
        try {
            send(ex, 200, Map.of("access_token", sign(account), "token_type", "Bearer", "expires_in", 3600));
        } catch (Exception e) {
            send(ex, 500, Map.of("error", "server_error", "error_description", String.valueOf(e)));
        }
    }

    String[] check(String name, String secret) {
        String[] account = name == null ? null : accounts.get(name);
        return account != null && account[1].equals(secret) ? account : null;
    }

    String sign(String[] account) throws Exception {
        JwtClaims claims = new JwtClaims();
        claims.setIssuer(issuer);
        claims.setSubject(account[0]);
        claims.setClaim("preferred_username", account[0]);
        claims.setStringListClaim("groups", account.length > 2 && !account[2].isEmpty() ? account[2].split(",") : new String[0]);
        if (account.length > 3) {
            for (String claim : account[3].split(",")) {
                String[] kv = claim.split("=", 2);
                claims.setClaim(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        claims.setIssuedAtToNow();
        claims.setExpirationTimeMinutesInTheFuture(60);
        claims.setGeneratedJwtId();
        JsonWebSignature jws = new JsonWebSignature();
        jws.setPayload(claims.toJson());
        jws.setKey(key.getPrivateKey());
        jws.setKeyIdHeaderValue(key.getKeyId());
        jws.setAlgorithmHeaderValue(AlgorithmIdentifiers.RSA_USING_SHA256);
        return jws.getCompactSerialization();
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, Map<String, ?> body) throws IOException {
        byte[] bytes = JsonUtil.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        String[] accounts = args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : DEMO;
        System.out.println("Sign-in stand-in on " + start(port, accounts).url());
    }
}
