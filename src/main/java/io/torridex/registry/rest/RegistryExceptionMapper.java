package io.torridex.registry.rest;

import io.torridex.registry.services.http.RegistryExceptionMapperService;

import javax.inject.Inject;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class RegistryExceptionMapper implements ExceptionMapper<Throwable> {

    @Inject
    RegistryExceptionMapperService exceptionMapper;

    @Override
    public Response toResponse(Throwable exception) {
        return exceptionMapper.mapException(exception);
    }
}
