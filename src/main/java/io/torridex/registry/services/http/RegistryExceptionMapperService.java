/*
 * Turns any Throwable into an HTTP answer. status picks the code by exception type, and
 * mapException builds the JSON ErrorResponse around that code. The checks in status run in order
 * and the first match wins; anything unmatched gives 500. Server errors are logged. The detail
 * field holds either a full stack trace or a short name-and-message line, chosen on each call from
 * configuration.
 */
package io.torridex.registry.services.http;

import com.fasterxml.jackson.core.JsonProcessingException;
import io.quarkus.security.AuthenticationFailedException;
import io.quarkus.security.ForbiddenException;
import io.quarkus.security.UnauthorizedException;
import io.torridex.registry.config.RegistryStorageConfigCache;
import io.torridex.registry.limits.LimitExceededException;
import io.torridex.registry.mt.TenantForbiddenException;
import io.torridex.registry.mt.TenantNotAuthorizedException;
import io.torridex.registry.mt.TenantNotFoundException;
import io.torridex.registry.rules.RuleViolationException;
import io.torridex.registry.storage.AlreadyExistsException;
import io.torridex.registry.storage.NotFoundException;
import io.torridex.registry.types.InvalidArtifactTypeException;
import io.torridex.registry.types.InvalidContentException;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Gives each error its HTTP status and JSON body.
 */
@ApplicationScoped
public class RegistryExceptionMapperService {

    private static final Logger log = LoggerFactory.getLogger(RegistryExceptionMapperService.class);

    /**
     * Startup value of the same key; mapException asks configCache for that key on every call and
     * passes this value along with it.
     */
    @ConfigProperty(name = "registry.api.errors.include-stack-in-response", defaultValue = "false")
    boolean includeStackTrace;

    @Inject
    RegistryStorageConfigCache configCache;

    /**
     * Example: VersionNotFoundException extends NotFoundException, so the first check returns 404
     * for it. TenantNotAuthorizedException falls through to the second check and gets 403.
     */
    public int status(Throwable t) {
        if (t instanceof NotFoundException || t instanceof TenantNotFoundException) {
            return 404;
        }
        if (t instanceof TenantNotAuthorizedException || t instanceof TenantForbiddenException) {
            return 403;
        }
        if (t instanceof AlreadyExistsException || t instanceof RuleViolationException) {
            return 409;
        }
        if (t instanceof InvalidArtifactTypeException || t instanceof InvalidContentException || t instanceof JsonProcessingException) {
            return 400;
        }
        // A LimitExceededException carries its own status, so different limits can answer with
        // different codes.
        if (t instanceof LimitExceededException) {
            return ((LimitExceededException) t).getStatus();
        }
        if (t instanceof UnauthorizedException || t instanceof AuthenticationFailedException) {
            return 401;
        }
        if (t instanceof ForbiddenException) {
            return 403;
        }
        // Other JAX-RS exceptions keep the status of the response they carry, so a 4xx one is
        // answered as a client error and is not logged.
        if (t instanceof WebApplicationException) {
            return ((WebApplicationException) t).getResponse().getStatus();
        }
        return 500;
    }

    public Response mapException(Throwable t) {
        int status = status(t);
        // Only 5xx answers are logged, with the stack trace; client errors leave no log entry
        // here.
        if (status >= 500) {
            log.error("Request failed", t);
        }
        ErrorResponse error = new ErrorResponse();
        error.errorCode = status;
        // Example: an ArtifactNotFoundException gives the name ArtifactNotFoundException and the
        // detail "ArtifactNotFoundException: No artifact with ID 'a' in group 'g' was found."
        error.name = t.getClass().getSimpleName();
        // The message may be null; the short detail then reads "Name: null".
        error.message = t.getMessage();
        error.detail = configCache.getBoolean("registry.api.errors.include-stack-in-response", includeStackTrace) ? stackTrace(t) : error.name + ": " + error.message;
        return Response.status(status).type(MediaType.APPLICATION_JSON).entity(error).build();
    }

    /**
     * printStackTrace writes the whole trace, including causes, into the in-memory writer, and
     * that text is returned.
     */
    private static String stackTrace(Throwable t) {
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
