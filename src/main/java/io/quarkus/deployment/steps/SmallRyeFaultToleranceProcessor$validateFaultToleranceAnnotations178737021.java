/*
 * Gives the fault tolerance recorder a hand-built description of three methods and their settings:
 * getAccessToken on CustomAuthenticationMechanism with a Retry, and getTenant and
 * markTenantAsDeleted on TenantMetadataService, each with a Retry and a Timeout. Each description
 * is a FaultToleranceMethod whose MethodDescriptor pins the target by declaring class, name,
 * parameter types and return type, with every unused strategy set to null. All three go into one
 * list passed to createFaultToleranceOperation, followed by an empty set of circuit breaker names.
 * Any failure, such as a class that cannot be loaded, ends the task through rethrow.
 */
package io.quarkus.deployment.steps;

public class SmallRyeFaultToleranceProcessor$validateFaultToleranceAnnotations178737021
        implements
            io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("SmallRyeFaultToleranceProcessor.validateFaultToleranceAnnotations");
        deploy_0(context, $quarkus$createArray());


    }


    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] $quarkus$__args) {

        // Class.forName throws the checked ClassNotFoundException; the catch turns every Throwable
        // into an unchecked throw, so deploy_0 needs no throws clause.
        try {
            io.quarkus.smallrye.faulttolerance.runtime.SmallRyeFaultToleranceRecorder recorder = new io.quarkus.smallrye.faulttolerance.runtime.SmallRyeFaultToleranceRecorder();

            // Sized for the three method descriptions added below, in the order of the three
            // blocks.
            java.util.List methods = new java.util.ArrayList(3);
            io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod accessTokenMethod = new io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod();

            // Classes that describe the method itself are loaded with initialization, on the
            // thread's context class loader.
            accessTokenMethod.beanClass = java.lang.Class.forName("io.torridex.registry.services.auth.CustomAuthenticationMechanism", true, java.lang.Thread.currentThread().getContextClassLoader());

            // The descriptor identifies the target method; beanClass above is set separately, here
            // to the same class.
            io.smallrye.faulttolerance.autoconfig.MethodDescriptor accessTokenDescriptor = new io.smallrye.faulttolerance.autoconfig.MethodDescriptor();
            accessTokenDescriptor.declaringClass = java.lang.Class.forName("io.torridex.registry.services.auth.CustomAuthenticationMechanism", true, java.lang.Thread.currentThread().getContextClassLoader());
            accessTokenDescriptor.name = "getAccessToken";
            // Parameter types must match the declared signature in order, here (Pair, String), so
            // that the descriptor picks out exactly one overload.
            java.lang.Class[] accessTokenParameterTypes = new java.lang.Class[2];
            accessTokenParameterTypes[0] = java.lang.Class.forName("org.apache.commons.lang3.tuple.Pair", true, java.lang.Thread.currentThread().getContextClassLoader());
            accessTokenParameterTypes[1] = java.lang.Class.forName("java.lang.String", true, java.lang.Thread.currentThread().getContextClassLoader());
            accessTokenDescriptor.parameterTypes = accessTokenParameterTypes;
            accessTokenDescriptor.returnType = java.lang.Class.forName("java.lang.String", true, java.lang.Thread.currentThread().getContextClassLoader());
            accessTokenMethod.method = accessTokenDescriptor;
            // Every strategy this method does not use is set to null explicitly; retry is the only
            // one filled in.
            accessTokenMethod.asynchronous = null;
            accessTokenMethod.bulkhead = null;
            accessTokenMethod.circuitBreaker = null;
            accessTokenMethod.fallback = null;
            // An empty abortOn array means no exception type ends the retries early.
            java.lang.Class[] accessTokenAbortOn = new java.lang.Class[0];
            java.time.temporal.ChronoUnit accessTokenDelayUnit = java.time.temporal.ChronoUnit.MILLIS;
            java.time.temporal.ChronoUnit accessTokenDurationUnit = java.time.temporal.ChronoUnit.MILLIS;
            java.time.temporal.ChronoUnit accessTokenJitterUnit = java.time.temporal.ChronoUnit.MILLIS;
            // Captured once and reused for all retryOn and abortOn classes, which are loaded with
            // initialize set to false so that their static initializers do not run here.
            java.lang.ClassLoader classloader = java.lang.Thread.currentThread().getContextClassLoader();
            java.lang.Class[] accessTokenRetryOn = new java.lang.Class[1];
            // AuthException is the only retryOn type, so any other exception ends the call without
            // a retry.
            accessTokenRetryOn[0] = java.lang.Class.forName("io.torridex.rest.client.auth.exception.AuthException", false, classloader);
            // Arguments follow the Retry members in order: abortOn, delay 0, delay unit, duration
            // unit, jitter 200, jitter unit, maxDuration 180000, maxRetries 4, retryOn. A call
            // that keeps failing with AuthException is therefore tried at most 5 times (1 + 4),
            // within 180000 ms (3 minutes), with no base delay and up to 200 ms of jitter. Only
            // the retry count and retryOn differ from the Retry defaults.
            accessTokenMethod.retry = new org.eclipse.microprofile.faulttolerance.Retry_Proxy_AnnotationLiteral(accessTokenAbortOn, 0l, accessTokenDelayUnit, accessTokenDurationUnit, 200l, accessTokenJitterUnit, 180000l, 4, accessTokenRetryOn);
            accessTokenMethod.timeout = null;
            accessTokenMethod.applyFaultTolerance = null;
            accessTokenMethod.circuitBreakerName = null;
            accessTokenMethod.customBackoff = null;
            accessTokenMethod.exponentialBackoff = null;
            accessTokenMethod.fibonacciBackoff = null;
            accessTokenMethod.blocking = null;
            accessTokenMethod.nonBlocking = null;
            // Records which fault tolerance annotation types sit directly on the method; here only
            // Retry, matching the one non-null strategy.
            java.util.Set accessTokenAnnotations = new java.util.HashSet();
            accessTokenAnnotations.add(java.lang.Class.forName("org.eclipse.microprofile.faulttolerance.Retry", true, java.lang.Thread.currentThread().getContextClassLoader()));
            accessTokenMethod.annotationsPresentDirectly = accessTokenAnnotations;
            methods.add(accessTokenMethod);


            // Same structure as the first block; both bean class and declaring class are
            // TenantMetadataService, and the method takes a single String.
            io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod getTenantMethod = new io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod();
            getTenantMethod.beanClass = java.lang.Class.forName("io.torridex.registry.mt.TenantMetadataService", true, java.lang.Thread.currentThread().getContextClassLoader());

            io.smallrye.faulttolerance.autoconfig.MethodDescriptor getTenantDescriptor = new io.smallrye.faulttolerance.autoconfig.MethodDescriptor();
            getTenantDescriptor.declaringClass = java.lang.Class.forName("io.torridex.registry.mt.TenantMetadataService", true, java.lang.Thread.currentThread().getContextClassLoader());
            getTenantDescriptor.name = "getTenant";
            java.lang.Class[] getTenantParameterTypes = new java.lang.Class[1];
            getTenantParameterTypes[0] = java.lang.Class.forName("java.lang.String", true, java.lang.Thread.currentThread().getContextClassLoader());
            getTenantDescriptor.parameterTypes = getTenantParameterTypes;
            getTenantDescriptor.returnType = java.lang.Class.forName("io.torridex.tenantmanager.api.datamodel.TorridexTenant", true, java.lang.Thread.currentThread().getContextClassLoader());
            getTenantMethod.method = getTenantDescriptor;
            getTenantMethod.asynchronous = null;
            getTenantMethod.bulkhead = null;
            getTenantMethod.circuitBreaker = null;
            getTenantMethod.fallback = null;
            // These four types stop retrying at once. retryOn below is java.lang.Exception, which
            // also covers them, and under the Retry rules abortOn takes precedence, so every other
            // exception is retried.
            java.lang.Class[] getTenantAbortOn = new java.lang.Class[4];
            getTenantAbortOn[0] = java.lang.Class.forName("java.lang.UnsupportedOperationException", false, classloader);
            getTenantAbortOn[1] = java.lang.Class.forName("io.torridex.registry.mt.TenantNotFoundException", false, classloader);
            getTenantAbortOn[2] = java.lang.Class.forName("io.torridex.registry.mt.TenantNotAuthorizedException", false, classloader);
            getTenantAbortOn[3] = java.lang.Class.forName("io.torridex.registry.mt.TenantForbiddenException", false, classloader);
            java.time.temporal.ChronoUnit getTenantDelayUnit = java.time.temporal.ChronoUnit.MILLIS;
            java.time.temporal.ChronoUnit getTenantDurationUnit = java.time.temporal.ChronoUnit.MILLIS;
            java.time.temporal.ChronoUnit getTenantJitterUnit = java.time.temporal.ChronoUnit.MILLIS;
            java.lang.Class[] getTenantRetryOn = new java.lang.Class[1];
            getTenantRetryOn[0] = java.lang.Class.forName("java.lang.Exception", false, classloader);
            // Same delay, jitter and duration limit as getAccessToken but maxRetries 3, so there
            // are at most 4 attempts and none after one of the four abortOn exceptions.
            getTenantMethod.retry = new org.eclipse.microprofile.faulttolerance.Retry_Proxy_AnnotationLiteral(getTenantAbortOn, 0l, getTenantDelayUnit, getTenantDurationUnit, 200l, getTenantJitterUnit, 180000l, 3, getTenantRetryOn);
            java.time.temporal.ChronoUnit getTenantTimeoutUnit = java.time.temporal.ChronoUnit.MILLIS;
            // 3000 ms per attempt. Combined with the retry, the worst case is 4 attempts of up to
            // 3 s each plus up to 3 × 200 ms of jitter, about 12.6 s, well inside the 180000 ms
            // limit.
            getTenantMethod.timeout = new org.eclipse.microprofile.faulttolerance.Timeout_Proxy_AnnotationLiteral(getTenantTimeoutUnit, 3000l);
            getTenantMethod.applyFaultTolerance = null;
            getTenantMethod.circuitBreakerName = null;
            getTenantMethod.customBackoff = null;
            getTenantMethod.exponentialBackoff = null;
            getTenantMethod.fibonacciBackoff = null;
            getTenantMethod.blocking = null;
            getTenantMethod.nonBlocking = null;
            // Both Retry and Timeout are listed as present directly, matching the two non-null
            // strategies.
            java.util.Set getTenantAnnotations = new java.util.HashSet();
            getTenantAnnotations.add(java.lang.Class.forName("org.eclipse.microprofile.faulttolerance.Retry", true, java.lang.Thread.currentThread().getContextClassLoader()));
            getTenantAnnotations.add(java.lang.Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, java.lang.Thread.currentThread().getContextClassLoader()));
            getTenantMethod.annotationsPresentDirectly = getTenantAnnotations;
            methods.add(getTenantMethod);


            // Third block, for markTenantAsDeleted; its retry, abortOn and timeout settings are
            // identical to getTenant's.
            io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod markDeletedMethod = new io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod();
            markDeletedMethod.beanClass = java.lang.Class.forName("io.torridex.registry.mt.TenantMetadataService", true, java.lang.Thread.currentThread().getContextClassLoader());

            io.smallrye.faulttolerance.autoconfig.MethodDescriptor markDeletedDescriptor = new io.smallrye.faulttolerance.autoconfig.MethodDescriptor();
            markDeletedDescriptor.declaringClass = java.lang.Class.forName("io.torridex.registry.mt.TenantMetadataService", true, java.lang.Thread.currentThread().getContextClassLoader());
            markDeletedDescriptor.name = "markTenantAsDeleted";
            java.lang.Class[] markDeletedParameterTypes = new java.lang.Class[1];
            markDeletedParameterTypes[0] = java.lang.Class.forName("java.lang.String", true, java.lang.Thread.currentThread().getContextClassLoader());
            markDeletedDescriptor.parameterTypes = markDeletedParameterTypes;
            // Class.forName cannot look up void, so the class literal is used for the return type.
            markDeletedDescriptor.returnType = void.class;
            markDeletedMethod.method = markDeletedDescriptor;
            markDeletedMethod.asynchronous = null;
            markDeletedMethod.bulkhead = null;
            markDeletedMethod.circuitBreaker = null;
            markDeletedMethod.fallback = null;
            java.lang.Class[] markDeletedAbortOn = new java.lang.Class[4];
            markDeletedAbortOn[0] = java.lang.Class.forName("java.lang.UnsupportedOperationException", false, classloader);
            markDeletedAbortOn[1] = java.lang.Class.forName("io.torridex.registry.mt.TenantNotFoundException", false, classloader);
            markDeletedAbortOn[2] = java.lang.Class.forName("io.torridex.registry.mt.TenantNotAuthorizedException", false, classloader);
            markDeletedAbortOn[3] = java.lang.Class.forName("io.torridex.registry.mt.TenantForbiddenException", false, classloader);
            java.time.temporal.ChronoUnit markDeletedDelayUnit = java.time.temporal.ChronoUnit.MILLIS;
            java.time.temporal.ChronoUnit markDeletedDurationUnit = java.time.temporal.ChronoUnit.MILLIS;
            java.time.temporal.ChronoUnit markDeletedJitterUnit = java.time.temporal.ChronoUnit.MILLIS;
            java.lang.Class[] markDeletedRetryOn = new java.lang.Class[1];
            markDeletedRetryOn[0] = java.lang.Class.forName("java.lang.Exception", false, classloader);
            // Same values as getTenant: no delay, 200 ms jitter, 180000 ms limit, at most 3
            // retries on any Exception outside the four abortOn types.
            markDeletedMethod.retry = new org.eclipse.microprofile.faulttolerance.Retry_Proxy_AnnotationLiteral(markDeletedAbortOn, 0l, markDeletedDelayUnit, markDeletedDurationUnit, 200l, markDeletedJitterUnit, 180000l, 3, markDeletedRetryOn);
            java.time.temporal.ChronoUnit markDeletedTimeoutUnit = java.time.temporal.ChronoUnit.MILLIS;
            // Each attempt is again capped at 3000 ms.
            markDeletedMethod.timeout = new org.eclipse.microprofile.faulttolerance.Timeout_Proxy_AnnotationLiteral(markDeletedTimeoutUnit, 3000l);
            markDeletedMethod.applyFaultTolerance = null;
            markDeletedMethod.circuitBreakerName = null;
            markDeletedMethod.customBackoff = null;
            markDeletedMethod.exponentialBackoff = null;
            markDeletedMethod.fibonacciBackoff = null;
            markDeletedMethod.blocking = null;
            markDeletedMethod.nonBlocking = null;
            java.util.Set markDeletedAnnotations = new java.util.HashSet();
            markDeletedAnnotations.add(java.lang.Class.forName("org.eclipse.microprofile.faulttolerance.Retry", true, java.lang.Thread.currentThread().getContextClassLoader()));
            markDeletedAnnotations.add(java.lang.Class.forName("org.eclipse.microprofile.faulttolerance.Timeout", true, java.lang.Thread.currentThread().getContextClassLoader()));
            markDeletedMethod.annotationsPresentDirectly = markDeletedAnnotations;
            methods.add(markDeletedMethod);


            // All three descriptions are handed over in one call, once the list is complete.
            recorder.createFaultToleranceOperation(methods);

            // The set is empty, consistent with circuitBreaker and circuitBreakerName being null
            // on all three methods.
            recorder.initExistingCircuitBreakerNames(new java.util.LinkedHashSet());

        } catch (java.lang.Throwable t) {
            // rethrow never returns normally; writing throw lets the method end here as far as the
            // language's flow rules are concerned.
            throw rethrow(t);
        }

    }


    /**
     * Returns a new empty array on each call; deploy calls it once and passes the result to
     * deploy_0.
     */
    public java.lang.Object[] $quarkus$createArray() { return new java.lang.Object[] {}; }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable t) throws T { throw (T) t; }
}
