package io.torridex.registry.metrics;

import io.micrometer.core.instrument.Counter;
import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Timer;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.ws.rs.Path;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;
import javax.ws.rs.container.ResourceInfo;
import javax.ws.rs.core.Context;
import javax.ws.rs.ext.Provider;

/**
 * Counts and times each REST call in the metrics registry (rest_requests and rest_requests_seconds),
 * tagged with its HTTP method, path template and response status.
 */
@Provider
public class RestMetricsResponseFilter implements ContainerRequestFilter, ContainerResponseFilter {

    static final String COUNTER = "rest_requests";
    static final String TIMER = "rest_requests_seconds";
    /** The request property that holds when the request started (System.nanoTime()). */
    public static final String START = RestMetricsResponseFilter.class.getName() + ".start";

    @Inject
    MeterRegistry registry;

    @Context
    ResourceInfo resourceInfo;

    @Override
    public void filter(ContainerRequestContext request) {
        request.setProperty(START, System.nanoTime());
    }

    @Override
    public void filter(ContainerRequestContext request, ContainerResponseContext response) {
        Object start = request.getProperty(START);
        Method method = resourceInfo.getResourceMethod();
        if (start == null || method == null) {
            return;
        }
        String[] tags = { "method", request.getMethod(), "path", template(resourceInfo.getResourceClass(), method),
            "status", String.valueOf(response.getStatus()) };
        Counter.builder(COUNTER).tags(tags).register(registry).increment();
        Timer.builder(TIMER).tags(tags).register(registry).record(System.nanoTime() - (Long) start, TimeUnit.NANOSECONDS);
    }

    /**
     * The path template of a resource method: its resource class's @Path (else its declaring
     * type's) followed by its own.
     */
    private static String template(Class<?> resource, Method method) {
        Path type = resource.isAnnotationPresent(Path.class) ? resource.getAnnotation(Path.class) : method.getDeclaringClass().getAnnotation(Path.class);
        Path own = method.getAnnotation(Path.class);
        String path = (type == null ? "" : type.value()) + "/" + (own == null ? "" : own.value());
        path = path.replaceAll("/+", "/");
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
