/*
 * Carries a ccompat error code on an exception and builds the API's JSON error answers. The
 * constructor and response derive the HTTP status the same way, so a thrown exception and a built
 * answer agree. toResponse maps registry exceptions to codes and hands anything else to
 * RegistryExceptionMapperService.
 */
package io.torridex.registry.ccompat.rest;

import io.torridex.registry.rules.RuleViolationException;
import io.torridex.registry.services.http.ErrorResponse;
import io.torridex.registry.services.http.RegistryExceptionMapperService;
import io.torridex.registry.storage.ArtifactNotFoundException;
import io.torridex.registry.storage.ContentNotFoundException;
import io.torridex.registry.storage.VersionNotFoundException;
import io.torridex.registry.types.InvalidArtifactTypeException;
import io.torridex.registry.types.InvalidContentException;
import io.torridex.registry.types.RuleType;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * An error of the ccompat API with its error code; the HTTP status is the code's first three
 * digits. {@link #toResponse} answers any error of that API as {@code {error_code, message}}.
 */
public class CcompatException extends WebApplicationException {

    /**
     * Five-digit codes carry their status in the first three digits, so 40401 answers 404.
     */
    public static final int SUBJECT_NOT_FOUND = 40401;
    public static final int VERSION_NOT_FOUND = 40402;
    public static final int SCHEMA_NOT_FOUND = 40403;
    public static final int SUBJECT_SOFT_DELETED = 40404;
    public static final int SUBJECT_NOT_SOFT_DELETED = 40405;
    public static final int VERSION_SOFT_DELETED = 40406;
    public static final int VERSION_NOT_SOFT_DELETED = 40407;
    /**
     * Three-digit codes are plain statuses and are used as they are.
     */
    public static final int INCOMPATIBLE = 409;
    public static final int INVALID_SCHEMA = 42201;
    public static final int INVALID_VERSION = 42202;
    public static final int INVALID_COMPATIBILITY_LEVEL = 42203;
    public static final int INVALID_MODE = 42204;
    public static final int UNSUPPORTED = 501;

    private final int errorCode;

    public CcompatException(int errorCode, String message) {
        // Codes above 999 are divided by 100: 42203 / 100 = 422, while 409 stays 409.
        super(message, errorCode > 999 ? errorCode / 100 : errorCode);
        this.errorCode = errorCode;
    }

    /**
     * The ccompat answer to an error: the registry's errors get the API's codes, any other keeps
     * the status (and message) the registry gives it.
     */
    public static Response toResponse(Throwable t, RegistryExceptionMapperService mapper) {
        int code;
        if (t instanceof CcompatException) {
            code = ((CcompatException) t).errorCode;
        } else if (t instanceof ArtifactNotFoundException) {
            code = SUBJECT_NOT_FOUND;
        } else if (t instanceof VersionNotFoundException) {
            code = VERSION_NOT_FOUND;
        } else if (t instanceof ContentNotFoundException) {
            code = SCHEMA_NOT_FOUND;
        } else if (t instanceof RuleViolationException) {
            // A VALIDITY violation counts as an invalid schema (42201, status 422); every other
            // rule type counts as incompatible (409).
            code = ((RuleViolationException) t).getRuleType() == RuleType.VALIDITY ? INVALID_SCHEMA : INCOMPATIBLE;
        } else if (t instanceof InvalidContentException || t instanceof InvalidArtifactTypeException) {
            code = INVALID_SCHEMA;
        } else {
            // The mapper's entity is cast to ErrorResponse, so the mapper must produce that type.
            // Its status also serves as error_code; for example, 500 gives error_code 500.
            Response response = mapper.mapException(t);
            return response(response.getStatus(), ((ErrorResponse) response.getEntity()).message);
        }
        return response(code, t.getMessage());
    }

    /**
     * The answer {@code {error_code, message}}.
     */
    public static Response response(int code, String message) {
        // LinkedHashMap keeps error_code before message in the JSON.
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("error_code", code);
        error.put("message", message);
        // Same division as the constructor: 40403 gives status 404.
        return Response.status(code > 999 ? code / 100 : code).type(MediaType.APPLICATION_JSON).entity(error).build();
    }
}
