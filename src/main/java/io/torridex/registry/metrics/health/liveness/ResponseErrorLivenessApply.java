/*
 * Interceptor binding that puts ResponseErrorLivenessInterceptor around the annotated class or
 * method, so that its server errors are counted.
 */
package io.torridex.registry.metrics.health.liveness;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.interceptor.InterceptorBinding;

@InterceptorBinding
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface ResponseErrorLivenessApply {
}
