/*
 * Wraps the storage calls bound by PersistenceExceptionLivenessApply and reports their failures to
 * PersistenceExceptionLivenessCheck. A thread-local marker limits counting to the outermost
 * intercepted call on a thread.
 */
package io.torridex.registry.metrics.health.liveness;

import io.torridex.registry.storage.RegistryStorageException;
import io.torridex.registry.types.RegistryException;

import javax.annotation.Priority;
import javax.inject.Inject;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

/**
 * Counts the storage's failures (not its expected answers such as not-found), once per outermost
 * storage call.
 */
@Interceptor
@PersistenceExceptionLivenessApply
@Priority(Interceptor.Priority.APPLICATION)
public class PersistenceExceptionLivenessInterceptor {

    /**
     * Non-null only while an outermost call is running on this thread, so nested storage calls are
     * not counted twice.
     */
    private static final ThreadLocal<Boolean> ACTIVE = new ThreadLocal<>();

    @Inject
    PersistenceExceptionLivenessCheck check;

    @AroundInvoke
    public Object intercept(InvocationContext context) throws Exception {
        if (ACTIVE.get() != null) {
            return context.proceed();
        }
        ACTIVE.set(Boolean.TRUE);
        try {
            return context.proceed();
        } catch (Exception e) {
            // A RegistryStorageException counts even though it is a RegistryException; any other
            // RegistryException passes uncounted, and any non-registry exception counts.
            if (e instanceof RegistryStorageException || !(e instanceof RegistryException)) {
                check.suspect(e);
            }
            throw e;
        } finally {
            ACTIVE.remove();
        }
    }
}
