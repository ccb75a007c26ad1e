package io.torridex.registry.auth;

import io.torridex.registry.limits.RegistryLimitsService;

import javax.annotation.Priority;
import javax.inject.Inject;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

/**
 * Admits each API call: it applies the request rate limit and, when authentication is enabled,
 * checks the caller's access to the level the call needs.
 */
@Interceptor
@Authorized
@Priority(Interceptor.Priority.APPLICATION)
public class AuthorizedInterceptor {

    @Inject
    RegistryLimitsService limits;

    @Inject
    AuthorizationService authorization;

    @AroundInvoke
    public Object authorizeMethod(InvocationContext context) throws Exception {
        limits.checkRequestRate();
        Authorized authorized = context.getMethod().getAnnotation(Authorized.class);
        if (authorized == null) {
            authorized = context.getMethod().getDeclaringClass().getAnnotation(Authorized.class);
        }
        authorization.checkAccess(authorized == null ? AuthorizedLevel.Read : authorized.level());
        return context.proceed();
    }
}
