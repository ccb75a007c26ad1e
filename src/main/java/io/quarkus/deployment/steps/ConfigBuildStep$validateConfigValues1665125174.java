/*
 * At startup, this step builds a set of metadata records, one for each configuration property, and
 * hands the whole set to ConfigRecorder.validateConfigProperties in a single call. Each record
 * holds a property name, the fully qualified name of its expected Java type, the type arguments
 * for generic types, and a default value as text or null. deploy first puts the step name on the
 * shared StartupContext, then passes control to deploy_0 along with the empty argument array from
 * $quarkus$createArray. Every call to deploy_0 builds a new recorder and a new set, so nothing is
 * kept between calls and no instance state is needed.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Generated class for build step method io.quarkus.arc.deployment.ConfigBuildStep.validateConfigValues()
 */
public class ConfigBuildStep$validateConfigValues1665125174 implements StartupTask {

    /**
     * The constructor keeps no state, so any instance can run the step, and it can run more than
     * once.
     */
    public ConfigBuildStep$validateConfigValues1665125174() {
    }
    /**
     * The step name is stored on the context before deploy_0 runs, so it is already in place while
     * validateConfigProperties executes. Swapping these two lines would leave whatever name the
     * context held before during validation.
     */
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ConfigBuildStep.validateConfigValues");
        // The array from $quarkus$createArray always has length zero, and deploy_0 never reads
        // args, so this call depends only on startupContext.
        deploy_0(startupContext, $quarkus$createArray());
    }

    /**
     * Gets its result entirely through side effects: it fills one HashSet with
     * ConfigValidationMetadata entries and then makes exactly one call to
     * validateConfigProperties. It returns nothing and does not read either parameter. All adds
     * come before the validation call, so the recorder always receives the complete set.
     */
    public void deploy_0(StartupContext startupContext, Object[] args) {
        // A new recorder is built on every call instead of being shared. Its only use in this
        // method is the validateConfigProperties call at the end.
        ConfigRecorder recorder = new ConfigRecorder();
        // A HashSet does not keep insertion order, so iterating it will not follow the order of
        // the adds below. Whether two records for the same name both survive depends on how
        // ConfigValidationMetadata defines equality.
        java.util.Set properties = new HashSet();
        // Properties whose type takes no parameters get Collections.emptyList(), which is
        // immutable. Adding an element to one of these lists would throw
        // UnsupportedOperationException, so a property that needs type arguments must get its own
        // mutable list, as the Map and List entries further down do.
        java.util.List typeArgs1 = Collections.emptyList();
        // The constructor arguments are, in order: the property name, the expected type written as
        // a class-name string, the type-argument names, and the default value as a string. Here
        // the text "300" would be checked against java.lang.Integer.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.metrics.PersistenceTimeoutReadinessCheck.statusResetWindowDurationSec", "java.lang.Integer", typeArgs1, "300"));
        java.util.List typeArgs2 = Collections.emptyList();
        // The type names follow Java's own naming, so "boolean" is the primitive type and
        // "java.lang.Boolean" the boxed one. Both spellings appear in this set.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.role-based-authorization", "boolean", typeArgs2, "false"));
        java.util.List typeArgs3 = Collections.emptyList();
        // Defaults are always passed as strings, including numbers, so the default for this
        // java.lang.Long property is the literal text "-1" and not a numeric value.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.limits.config.max-artifacts", "java.lang.Long", typeArgs3, "-1"));
        java.util.List typeArgs4 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.limits.config.cache.check-period", "java.lang.Long", typeArgs4, "30000"));
        java.util.List typeArgs5 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.metrics.PersistenceExceptionLivenessCheck.errorThreshold", "java.lang.Integer", typeArgs5, "1"));
        java.util.List typeArgs6 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.metrics.PersistenceExceptionLivenessCheck.counterResetWindowDurationSec", "java.lang.Integer", typeArgs6, "60"));
        java.util.List typeArgs7 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.limits.config.max-label-size", "java.lang.Long", typeArgs7, "-1"));
        java.util.List typeArgs8 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.roles.readonly", "java.lang.String", typeArgs8, "sr-readonly"));
        java.util.List typeArgs9 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.metrics.PersistenceTimeoutReadinessCheck.counterResetWindowDurationSec", "java.lang.Integer", typeArgs9, "60"));
        java.util.List typeArgs10 = Collections.emptyList();
        // A null fourth argument means this record carries no default value, unlike the records
        // above that pass text.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("app.version", "java.lang.String", typeArgs10, null));
        java.util.List typeArgs11 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.admin-override.role", "java.lang.String", typeArgs11, "sr-admin"));
        java.util.List typeArgs12 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.admin-override.claim-value", "java.lang.String", typeArgs12, "true"));
        java.util.List typeArgs13 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.metrics.PersistenceTimeoutReadinessCheck.timeoutSec", "java.lang.Integer", typeArgs13, "15"));
        java.util.List typeArgs14 = Collections.emptyList();
        // This record names the primitive "int", while most other numeric properties here use
        // java.lang.Integer or java.lang.Long. The default "1000000" is well within the int range.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.rest.artifact.download.maxSize", "int", typeArgs14, "1000000"));
        java.util.List typeArgs15 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.ui.config.auth.oidc.redirect-url", "java.lang.String", typeArgs15, "none"));
        java.util.List typeArgs16 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.ui.config.auth.oidc.url", "java.lang.String", typeArgs16, "none"));
        java.util.List typeArgs17 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.ui.config.auth.type", "java.lang.String", typeArgs17, "none"));
        java.util.List typeArgs18 = Collections.emptyList();
        // Another record with no default. The string type name is given, but the value slot is
        // null.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.ui.root", "java.lang.String", typeArgs18, null));
        java.util.List typeArgs19 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.multitenancy.types.request-header.enabled", "boolean", typeArgs19, "true"));
        java.util.List typeArgs20 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.ui.config.uiContextPath", "java.lang.String", typeArgs20, "/ui/"));
        java.util.List typeArgs21 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.multitenancy.types.subdomain.location", "java.lang.String", typeArgs21, "header"));
        java.util.List typeArgs22 = Collections.emptyList();
        // Properties with the quarkus. prefix go into the same set as the registry. and app. ones,
        // and are validated in the same call.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("quarkus.log.level", "java.lang.String", typeArgs22, null));
        java.util.List typeArgs23 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.metrics.ResponseErrorLivenessCheck.counterResetWindowDurationSec", "java.lang.Integer", typeArgs23, "60"));
        java.util.List typeArgs24 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.metrics.PersistenceTimeoutReadinessCheck.errorThreshold", "java.lang.Integer", typeArgs24, "5"));
        java.util.List typeArgs25 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.ui.config.apiUrl", "java.lang.String", typeArgs25, null));
        // A generic property gets its own mutable ArrayList, sized for exactly the two
        // type-argument names that follow.
        java.util.List typeArgs26 = new ArrayList(2);
        // For a java.util.Map the two entries are read in order as key type then value type, so
        // here both keys and values are java.lang.String.
        typeArgs26.add("java.lang.String");
        typeArgs26.add("java.lang.String");
        // The typeArgs26 list filled just above is passed in, which pairs the Map type with its
        // String key and value types. This record has no default.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.redirects", "java.util.Map", typeArgs26, null));
        java.util.List typeArgs27 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("app.description", "java.lang.String", typeArgs27, null));
        java.util.List typeArgs28 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("quarkus.datasource.jdbc.url", "java.lang.String", typeArgs28, null));
        java.util.List typeArgs29 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.metrics.PersistenceExceptionLivenessCheck.statusResetWindowDurationSec", "java.lang.Integer", typeArgs29, "300"));
        java.util.List typeArgs30 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.multitenancy.types.request-header.name", "java.lang.String", typeArgs30, "X-Registry-Tenant-Id"));
        java.util.List typeArgs31 = Collections.emptyList();
        // Property names are stored exactly as written, so names with different prefixes, such as
        // smallrye. here, are handled the same way as the rest.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("smallrye.faulttolerance.mp-compatibility", "boolean", typeArgs31, "true"));
        java.util.List typeArgs32 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.token.endpoint", "java.lang.String", typeArgs32, null));
        java.util.List typeArgs33 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.metrics.ResponseErrorLivenessCheck.disableLogging", "java.lang.Boolean", typeArgs33, "false"));
        java.util.List typeArgs34 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.multitenancy.reaper.max-tenants-reaped", "int", typeArgs34, "100"));
        java.util.List typeArgs35 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.limits.config.max-description-length", "java.lang.Long", typeArgs35, "-1"));
        java.util.List typeArgs36 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.limits.config.max-name-length", "java.lang.Long", typeArgs36, "-1"));
        java.util.List typeArgs37 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.sql.init", "boolean", typeArgs37, "true"));
        java.util.List typeArgs38 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.config.cache.enabled", "boolean", typeArgs38, "true"));
        java.util.List typeArgs39 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.multitenancy.authorization.enabled", "boolean", typeArgs39, "true"));
        java.util.List typeArgs40 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("app.enable.sentry", "java.lang.Boolean", typeArgs40, "false"));
        java.util.List typeArgs41 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.limits.config.max-versions-per-artifact", "java.lang.Long", typeArgs41, "-1"));
        java.util.List typeArgs42 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("quarkus.oidc.tenant-enabled", "boolean", typeArgs42, "false"));
        java.util.List typeArgs43 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.limits.config.max-schema-size-bytes", "java.lang.Long", typeArgs43, "-1"));
        java.util.List typeArgs44 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.enable.multitenancy", "boolean", typeArgs44, "false"));
        java.util.List typeArgs45 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.api.errors.include-stack-in-response", "boolean", typeArgs45, "false"));
        java.util.List typeArgs46 = Collections.emptyList();
        // The default is a regular expression written as a Java string literal. Each doubled
        // backslash in the source becomes a single backslash in the runtime value, so the recorder
        // receives the single-backslash form.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.multitenancy.types.subdomain.pattern", "java.lang.String", typeArgs46, "(\\w[\\w\\d\\-]*)\\.localhost\\.local"));
        java.util.List typeArgs47 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.multitenancy.types.subdomain.header-name", "java.lang.String", typeArgs47, "Host"));
        java.util.List typeArgs48 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("app.date", "java.lang.String", typeArgs48, null));
        java.util.List typeArgs49 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.limits.config.max-property-key-size", "java.lang.Long", typeArgs49, "-1"));
        java.util.List typeArgs50 = Collections.emptyList();
        // A boxed java.lang.Boolean with a null default, where most boolean records here use the
        // primitive with "true" or "false" text.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.enable-redirects", "java.lang.Boolean", typeArgs50, null));
        java.util.List typeArgs51 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.limits.config.max-requests-per-second", "java.lang.Long", typeArgs51, "-1"));
        java.util.List typeArgs52 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.admin-override.claim", "java.lang.String", typeArgs52, "org-admin"));
        java.util.List typeArgs53 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.metrics.PersistenceExceptionLivenessCheck.disableLogging", "java.lang.Boolean", typeArgs53, "false"));
        java.util.List typeArgs54 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.limits.config.max-property-value-size", "java.lang.Long", typeArgs54, "-1"));
        java.util.List typeArgs55 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("quarkus.datasource.db-kind", "java.lang.String", typeArgs55, "postgresql"));
        java.util.List typeArgs56 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.admin-override.enabled", "boolean", typeArgs56, "false"));
        java.util.List typeArgs57 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.rest.artifact.download.skipSSLValidation", "boolean", typeArgs57, "false"));
        java.util.List typeArgs58 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.basic-auth-client-credentials.cache-expiration", "java.lang.Integer", typeArgs58, "10"));
        java.util.List typeArgs59 = Collections.emptyList();
        // This record for registry.auth.enabled has a null default. A second record for the same
        // name appears further down with the text "false".
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.enabled", "boolean", typeArgs59, null));
        java.util.List typeArgs60 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.admin-override.from", "java.lang.String", typeArgs60, "token"));
        java.util.List typeArgs61 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.tenant-owner-is-admin.enabled", "boolean", typeArgs61, "true"));
        java.util.List typeArgs62 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.ui.features.settings", "boolean", typeArgs62, "false"));
        java.util.List typeArgs63 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("quarkus.http.proxy.enable-forwarded-prefix", "boolean", typeArgs63, null));
        java.util.List typeArgs64 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("quarkus.oidc.client-id", "java.lang.String", typeArgs64, null));
        java.util.List typeArgs65 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.storage.metrics.cache.check-period", "java.lang.Long", typeArgs65, "30000"));
        java.util.List typeArgs66 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("app.name", "java.lang.String", typeArgs66, null));
        java.util.List typeArgs67 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.limits.config.max-artifact-labels", "java.lang.Long", typeArgs67, "-1"));
        java.util.List typeArgs68 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.roles.developer", "java.lang.String", typeArgs68, "sr-developer"));
        java.util.List typeArgs69 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.role-source", "java.lang.String", typeArgs69, "token"));
        // Sized for the single element type of the java.util.List property added below.
        java.util.List typeArgs70 = new ArrayList(1);
        typeArgs70.add("java.lang.String");
        // The list type is given as java.util.List, with java.lang.String as its one type argument
        // taken from typeArgs70. There is no default.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.organization-id.claim-name", "java.util.List", typeArgs70, null));
        java.util.List typeArgs71 = Collections.emptyList();
        // The default "60000" is passed as text for a java.lang.Long, like the other check-period
        // records that use "30000".
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.tenants.context.cache.check-period", "java.lang.Long", typeArgs71, "60000"));
        java.util.List typeArgs72 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.multitenancy.types.context-path.base-path", "java.lang.String", typeArgs72, "t"));
        java.util.List typeArgs73 = Collections.emptyList();
        // This repeats the name registry.auth.enabled from an earlier record but passes the
        // default "false" instead of null. Both records go into the same HashSet.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.enabled", "boolean", typeArgs73, "false"));
        java.util.List typeArgs74 = Collections.emptyList();
        // The name is in upper case with underscores rather than dotted lower case. It is stored
        // exactly as written, with the default "true" for a primitive boolean.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("MP_Fault_Tolerance_NonFallback_Enabled", "boolean", typeArgs74, "true"));
        java.util.List typeArgs75 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.ui.config.auth.oidc.client-id", "java.lang.String", typeArgs75, "none"));
        java.util.List typeArgs76 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("MP_Fault_Tolerance_Metrics_Enabled", "boolean", typeArgs76, "true"));
        java.util.List typeArgs77 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.multitenancy.types.subdomain.enabled", "boolean", typeArgs77, "false"));
        java.util.List typeArgs78 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.roles.admin", "java.lang.String", typeArgs78, "sr-admin"));
        java.util.List typeArgs79 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.metrics.ResponseErrorLivenessCheck.errorThreshold", "java.lang.Integer", typeArgs79, "1"));
        java.util.List typeArgs80 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.auth.admin-override.type", "java.lang.String", typeArgs80, "role"));
        java.util.List typeArgs81 = Collections.emptyList();
        // The default "10800" is given as text for a java.lang.Long.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.multitenancy.reaper.period-seconds", "java.lang.Long", typeArgs81, "10800"));
        java.util.List typeArgs82 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.metrics.ResponseErrorLivenessCheck.statusResetWindowDurationSec", "java.lang.Integer", typeArgs82, "300"));
        java.util.List typeArgs83 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.limits.config.max-artifact-properties", "java.lang.Long", typeArgs83, "-1"));
        java.util.List typeArgs84 = Collections.emptyList();
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.limits.config.max-total-schemas", "java.lang.Long", typeArgs84, "-1"));
        java.util.List typeArgs85 = Collections.emptyList();
        // This is the last add. Any new property must be added before the validateConfigProperties
        // call below, or the recorder will not see it.
        properties.add(new ConfigRecorder.ConfigValidationMetadata("registry.multitenancy.types.context-path.enabled", "boolean", typeArgs85, "true"));
        // Validation gets the full set in one call after every add has finished. The method holds
        // no reference to the set or recorder afterwards, so anything done with them is up to
        // validateConfigProperties.
        recorder.validateConfigProperties(properties);
    }

    /**
     * Returns a new zero-length array on every call. deploy passes it as the args parameter, which
     * deploy_0 does not read.
     */
    public Object [] $quarkus$createArray() {
        return new Object [0];
    }
}
