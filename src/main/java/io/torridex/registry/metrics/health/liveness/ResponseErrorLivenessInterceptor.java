/*
 * Around each API call bound by ResponseErrorLivenessApply, asks the exception mapper which status
 * a thrown exception would get and reports the 5xx ones to ResponseErrorLivenessCheck.
 */
package io.torridex.registry.metrics.health.liveness;

import io.torridex.registry.services.http.RegistryExceptionMapperService;

import javax.annotation.Priority;
import javax.inject.Inject;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

/**
 * Counts the API calls that end in a server error.
 */
@Interceptor
@ResponseErrorLivenessApply
@Priority(Interceptor.Priority.APPLICATION)
public class ResponseErrorLivenessInterceptor {

    @Inject
    ResponseErrorLivenessCheck check;

    @Inject
    RegistryExceptionMapperService exceptionMapper;

    @AroundInvoke
    public Object intercept(InvocationContext context) throws Exception {
        try {
            return context.proceed();
        } catch (Exception e) {
            // Only a status of 500 or above counts, so an exception mapped to 404 passes
            // uncounted; either way it is rethrown unchanged.
            if (exceptionMapper.status(e) >= 500) {
                check.suspect(e);
            }
            throw e;
        }
    }
}
