/*
 * Reports READWRITE as the mode and accepts only READWRITE as a new mode. Unlike the other bases,
 * it does not extend CcompatResource and uses no facade.
 */
package io.torridex.registry.ccompat.rest;

import io.torridex.registry.auth.Authorized;
import io.torridex.registry.auth.AuthorizedLevel;

import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.PUT;

/**
 * {@code /mode}: always READWRITE.
 */
public abstract class ModeResource {

    private static final String READWRITE = "READWRITE";

    @GET
    public Map<String, String> getMode() {
        return Map.of("mode", READWRITE);
    }

    @PUT
    @Authorized(level = AuthorizedLevel.Admin)
    public Map<String, String> updateMode(Map<String, Object> request) {
        Object mode = request == null ? null : request.get("mode");
        // A null body, a missing key or any other value fails with 42204, status 422; READWRITE
        // itself changes nothing and is echoed back.
        if (!READWRITE.equals(mode)) {
            throw new CcompatException(CcompatException.INVALID_MODE, "Unsupported mode " + mode + ": only READWRITE is supported");
        }
        return getMode();
    }
}
