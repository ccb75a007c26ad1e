/*
 * Startup task that creates two each of roles-allowed, permit-all, authenticated and deny-all
 * security checks and stores each under its own context key. It then maps them onto the
 * constructors and intercept methods of the four security interceptors through one builder. The
 * builder is stored under proxykey113 and read back for every addMethod call, so it must be put
 * before the first call. create then finishes it, and each check key is used by exactly one
 * addMethod call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks364299317 implements StartupTask {

    public SecurityProcessor$gatherSecurityChecks364299317() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(context, $quarkus$createArray());
    }


    public void deploy_0(StartupContext context, Object[] $quarkus$$proxy$stack) {
        SecurityCheckRecorder recorder = new io.quarkus.security.runtime.SecurityCheckRecorder();
        
        context.putValue("proxykey104",recorder.rolesAllowed(new java.lang.String[]{
        ""
            }));
        
        context.putValue("proxykey105",recorder.rolesAllowed(new java.lang.String[]{
        ""
            }));
        context.putValue("proxykey106",recorder.permitAll());
        context.putValue("proxykey107",recorder.permitAll());
        context.putValue("proxykey108",recorder.authenticated());
        context.putValue("proxykey109",recorder.authenticated());
        context.putValue("proxykey110",recorder.denyAll());
        context.putValue("proxykey111",recorder.denyAll());
        // The builder goes through the context rather than a local variable. Every following
        // addMethod reads it back and casts it to RuntimeValue.
        context.putValue("proxykey113",recorder.newBuilder());
        // Methods are identified by class name, method name and parameter type names; intercept
        // takes a single javax.interceptor.InvocationContext.
        String[] permitAllParams = new String[1];
        permitAllParams[0] = "javax.interceptor.InvocationContext";
        recorder.addMethod((RuntimeValue) context.getValue("proxykey113"),
        "io.quarkus.security.runtime.interceptor.PermitAllInterceptor",
        "intercept",
        permitAllParams,
        (SecurityCheck) context.getValue("proxykey107"));
        
        // <init> names the constructor, with an empty parameter array for the no-argument form. In
        // each pair, <init> gets the lower-numbered check key and intercept gets the higher one;
        // here AuthenticatedInterceptor gets proxykey108 for <init> and proxykey109 for intercept.
        recorder.addMethod((RuntimeValue) context.getValue("proxykey113"),
        "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
        "<init>",
        new String[0],
        (SecurityCheck) context.getValue("proxykey108"));
        
        recorder.addMethod((RuntimeValue) context.getValue("proxykey113"),
        "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor",
        "<init>",
        new String[0],
        (SecurityCheck) context.getValue("proxykey104"));
        String[] denyAllParams = new String[1];
        denyAllParams[0] = "javax.interceptor.InvocationContext";
        recorder.addMethod((RuntimeValue) context.getValue("proxykey113"),
        "io.quarkus.security.runtime.interceptor.DenyAllInterceptor",
        "intercept",
        denyAllParams,
        (SecurityCheck) context.getValue("proxykey111"));
        String[] rolesAllowedParams = new String[1];
        rolesAllowedParams[0] = "javax.interceptor.InvocationContext";
        recorder.addMethod((RuntimeValue) context.getValue("proxykey113"),
        "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor",
        "intercept",
        rolesAllowedParams,
        (SecurityCheck) context.getValue("proxykey105"));
        String[] authenticatedParams = new String[1];
        authenticatedParams[0] = "javax.interceptor.InvocationContext";
        recorder.addMethod((RuntimeValue) context.getValue("proxykey113"),
        "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
        "intercept",
        authenticatedParams,
        (SecurityCheck) context.getValue("proxykey109"));
        
        recorder.addMethod((RuntimeValue) context.getValue("proxykey113"),
        "io.quarkus.security.runtime.interceptor.DenyAllInterceptor",
        "<init>",
        new String[0],
        (SecurityCheck) context.getValue("proxykey110"));
        
        recorder.addMethod((RuntimeValue) context.getValue("proxykey113"),
        "io.quarkus.security.runtime.interceptor.PermitAllInterceptor",
        "<init>",
        new String[0],
        (SecurityCheck) context.getValue("proxykey106"));
        // create runs last, after all eight registrations on the same builder.
        recorder.create((RuntimeValue) context.getValue("proxykey113"));
    }


    public Object[] $quarkus$createArray() {
        final Object[] $quarkus$$proxy$stack = new Object[0];
        return $quarkus$$proxy$stack;
    }
}
