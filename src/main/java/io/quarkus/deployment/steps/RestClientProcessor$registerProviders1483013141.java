/*
 * Startup task that gives RESTEasy's provider factory the full set of provider class names and a
 * smaller set of contributed names. It reads the RuntimeValue stored under proxykey191 by the
 * RESTEasy injection setup task, so that task must run first in the same StartupContext. Both sets
 * hold class names as strings, not Class objects, so nothing in this method loads a provider
 * class.
 */
package io.quarkus.deployment.steps;

import io.quarkus.restclient.runtime.RestClientRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashSet;

public class RestClientProcessor$registerProviders1483013141 implements StartupTask {

    public RestClientProcessor$registerProviders1483013141() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("RestClientProcessor.registerProviders");
        // deploy names the step in the context before running deploy_0, and passes an empty proxy
        // array that deploy_0 never reads.
        deploy_0(context, $quarkus$createArray());
    }


    public void deploy_0(StartupContext context, Object[] $quarkus$$proxy$stack) {
        RestClientRecorder recorder = new io.quarkus.restclient.runtime.RestClientRecorder();
        // HashSet keeps no insertion order, so the order of these add calls does not decide the
        // order in which the recorder sees providers, and a repeated name would collapse into one
        // entry. The set holds 52 names, mixing org.jboss.resteasy plugin classes with io.quarkus
        // and io.torridex classes.
        HashSet providers = new HashSet();
        providers.add("org.jboss.resteasy.plugins.providers.IIOImageProvider");
        providers.add("org.jboss.resteasy.plugins.providers.sse.SseEventProvider");
        providers.add("org.jboss.resteasy.client.jaxrs.internal.CompletionStageRxInvokerProvider");
        // Every io.torridex name in this set also appears in contributedProviders below.
        providers.add("io.torridex.common.apps.logging.audit.HttpRequestsAuditFilter");
        // This is the only io.quarkus entry in providers that is not also listed in
        // contributedProviders.
        providers.add("io.quarkus.resteasy.common.runtime.providers.ServerFormUrlEncodedProvider");
        providers.add("org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider");
        providers.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
        providers.add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        providers.add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
        providers.add("io.torridex.registry.rest.CompatibilityV1ApiRequestFilter");
        providers.add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        providers.add("io.quarkus.restclient.runtime.PathFeatureHandler");
        providers.add("org.jboss.resteasy.plugins.providers.DefaultBooleanWriter");
        providers.add("io.quarkus.resteasy.runtime.SecurityContextFilter");
        providers.add("org.jboss.resteasy.plugins.providers.StringTextStar");
        providers.add("io.torridex.registry.metrics.RestMetricsResponseFilter");
        providers.add("io.torridex.registry.rest.RegistryExceptionMapper");
        providers.add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        providers.add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        providers.add("io.torridex.registry.content.ContentHandleMessageBodyWriter");
        providers.add("org.jboss.resteasy.plugins.providers.JaxrsFormProvider");
        providers.add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        providers.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        providers.add("org.jboss.resteasy.plugins.providers.DefaultTextPlain");
        providers.add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        providers.add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        providers.add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        providers.add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        providers.add("org.jboss.resteasy.plugins.providers.FormUrlEncodedProvider");
        providers.add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        providers.add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        providers.add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        providers.add("org.jboss.resteasy.plugins.providers.DefaultNumberWriter");
        providers.add("org.jboss.resteasy.plugins.providers.SourceProvider");
        providers.add("io.torridex.registry.metrics.health.readiness.ResponseTimeoutReadinessCheck");
        providers.add("org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler");
        providers.add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        providers.add("org.jboss.resteasy.plugins.providers.FileProvider");
        providers.add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        providers.add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        providers.add("org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter");
        providers.add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
        providers.add("org.jboss.resteasy.plugins.providers.DocumentProvider");
        providers.add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        providers.add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        providers.add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        providers.add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        providers.add("io.quarkus.restclient.runtime.PathTemplateInjectionFilter");
        providers.add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        providers.add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        providers.add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        providers.add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        // Every name added here is also in providers, so this is a 21-name subset. It holds none
        // of the org.jboss.resteasy entries and every io.quarkus or io.torridex entry except
        // ServerFormUrlEncodedProvider. A new io.* provider added above that belongs in this group
        // has to be added here as well, or the recorder sees it only in the full set.
        HashSet contributedProviders = new HashSet();
        contributedProviders.add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        contributedProviders.add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
        contributedProviders.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        contributedProviders.add("io.torridex.registry.rest.CompatibilityV1ApiRequestFilter");
        contributedProviders.add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
        contributedProviders.add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        contributedProviders.add("io.quarkus.restclient.runtime.PathFeatureHandler");
        contributedProviders.add("io.quarkus.resteasy.runtime.SecurityContextFilter");
        contributedProviders.add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        contributedProviders.add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        contributedProviders.add("io.torridex.registry.metrics.RestMetricsResponseFilter");
        contributedProviders.add("io.torridex.common.apps.logging.audit.HttpRequestsAuditFilter");
        contributedProviders.add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        contributedProviders.add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        contributedProviders.add("io.torridex.registry.rest.RegistryExceptionMapper");
        contributedProviders.add("io.quarkus.restclient.runtime.PathTemplateInjectionFilter");
        contributedProviders.add("io.torridex.registry.metrics.health.readiness.ResponseTimeoutReadinessCheck");
        contributedProviders.add("io.torridex.registry.content.ContentHandleMessageBodyWriter");
        contributedProviders.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
        contributedProviders.add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        contributedProviders.add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        // The cast throws ClassCastException if something other than a RuntimeValue was stored
        // under proxykey191. The flag is the constant true, so every start takes the same path
        // through initializeResteasyProviderFactory.
        recorder.initializeResteasyProviderFactory((RuntimeValue) context.getValue("proxykey191"),
        true,
        providers,
        contributedProviders);
    }


    public Object[] $quarkus$createArray() {
        final Object[] $quarkus$$proxy$stack = new Object[0];
        return $quarkus$$proxy$stack;
    }
}
