/*
 * Maps exceptions to responses. Requests whose path starts with /apis/ccompat/ get the error
 * format built by CcompatException from the same service, and all other requests get the service's
 * own mapException result.
 */
package io.torridex.registry.rest;

import io.torridex.registry.ccompat.rest.CcompatException;
import io.torridex.registry.services.http.RegistryExceptionMapperService;

import javax.inject.Inject;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class RegistryExceptionMapper implements ExceptionMapper<Throwable> {

    @Inject
    RegistryExceptionMapperService exceptionMapper;

    @Context
    UriInfo uriInfo;

    @Override
    public Response toResponse(Throwable exception) {
        if (uriInfo.getPath().startsWith("/apis/ccompat/")) {
            return CcompatException.toResponse(exception, exceptionMapper);
        }
        return exceptionMapper.mapException(exception);
    }
}
