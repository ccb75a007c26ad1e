/*
 * Around the storage calls bound by PersistenceTimeoutReadinessApply, measures the wall-clock time
 * of the outermost intercepted call on a thread and passes it to
 * PersistenceTimeoutReadinessCheck.timed; nested calls run untimed.
 */
package io.torridex.registry.metrics.health.readiness;

import javax.annotation.Priority;
import javax.inject.Inject;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

/**
 * Times each outermost storage call.
 */
@Interceptor
@PersistenceTimeoutReadinessApply
@Priority(Interceptor.Priority.APPLICATION)
public class PersistenceTimeoutReadinessInterceptor {

    private static final ThreadLocal<Boolean> ACTIVE = new ThreadLocal<>();

    @Inject
    PersistenceTimeoutReadinessCheck check;

    @AroundInvoke
    public Object intercept(InvocationContext context) throws Exception {
        if (ACTIVE.get() != null) {
            return context.proceed();
        }
        ACTIVE.set(Boolean.TRUE);
        long start = System.currentTimeMillis();
        try {
            return context.proceed();
        } finally {
            ACTIVE.remove();
            // This sits in finally, so calls that throw are timed as well. The marker is removed
            // first, so the thread's next call is timed afresh.
            check.timed(System.currentTimeMillis() - start);
        }
    }
}
