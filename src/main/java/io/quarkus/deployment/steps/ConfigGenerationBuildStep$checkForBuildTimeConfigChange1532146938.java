/*
 * Builds a map from configuration property names to deserialized values and hands that map to a
 * ConfigRecorder in one final call. Each value carries the text as written, the text it resolved
 * to, the name, position and ordinal of its source, and for some entries a profile. deploy sets
 * the step name, creates one nine-slot Object array and runs deploy_0 through deploy_7 strictly in
 * that order; the array is the only state the parts share. Slot 1 holds the map and slot 8 the
 * recorder, both created in deploy_0 and read by later parts. Several entries are started in one
 * part and finished in the next, so half-built values travel between parts through the other
 * slots.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.ConfigRecorder;
import io.quarkus.runtime.configuration.QuarkusConfigValue;

/**
 * Runs as a startup task and has no fields of its own. All working state lives in the array
 * created inside deploy, so each call starts with a new map and a new recorder. Nothing carries
 * over from one call to the next or between instances, and two calls never share a map because
 * each call makes its own array.
 */
public class ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938 implements io.quarkus.runtime.StartupTask {

    /**
     * Nothing to set up, because the class keeps no state. The recorder and the map are built on
     * every deploy call inside deploy_0, not here, so constructing an instance does no
     * configuration work and cannot fail.
     */
    public ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938() {
    }

    /**
     * Entry point that runs the parts in a fixed order. The order is required, not just
     * convenient: deploy_0 creates the map in slot 1 and the recorder in slot 8, and each of slots
     * 0, 2, 3, 4, 5, 6 and 7 is written at the end of one part and read at the start of the next.
     * If a call is skipped or moved, a later part reads a null slot, and its first setter or put
     * throws NullPointerException (slot 4 is the exception; see deploy_4). The parts also cannot be run on a fresh array in isolation, for
     * the same reason.
     */
    @Override
    public void deploy(final StartupContext context) {
        // The step name is set on the shared context before any part runs. It is therefore already
        // in place while the parts execute, and it stays set even if one of them throws part way
        // through.
        context.setCurrentBuildStepName("ConfigGenerationBuildStep.checkForBuildTimeConfigChange");

		// One array serves the whole call. Its size comes from $quarkus$createArray and has to
		// cover every slot index the parts use; the highest index written is 8, so a smaller array
		// would make deploy_0 throw ArrayIndexOutOfBoundsException when it stores the recorder.
		Object[] output = $quarkus$createArray();
		// Creates the recorder and the map, adds the first group of entries, and leaves an empty
		// value object in slot 0 for the next part to fill.
		deploy_0(context, output);
		// Finishes the value left in slot 0, adds its own entries, and leaves a partly built value
		// in slot 2.
		deploy_1(context, output);
		// Completes slot 2 as the quarkus.test.profile entry and leaves slot 3 holding a value
		// that lacks only its resolved text.
		deploy_2(context, output);
		// Sets the missing resolved text on slot 3, adds entries, then deserializes one more entry
		// and parks the result in slot 4 instead of putting it into the map.
		deploy_3(context, output);
		// Puts the result parked in slot 4 into the map, adds entries, and starts slot 5 with
		// nothing but a raw value.
		deploy_4(context, output);
		// Fills in slot 5's source details, name and value, adds entries, and starts slot 6.
		deploy_5(context, output);
		// Completes slot 6, adds entries, and starts slot 7, which then has everything except
		// name, line number and resolved value.
		deploy_6(context, output);
		// Completes slot 7, adds the last entry, and passes the finished map to the recorder. It
		// has to stay last, because any entry added after the recorder call would not be in the
		// map the recorder was given.
		deploy_7(context, output);
    }
	/**
	 * Creates the two shared objects every later part depends on, the recorder and the map, then
	 * adds the first group of entries and seeds slot 0. Each entry follows one pattern: a new
	 * QuarkusConfigValue receives its raw text, source name, source position, ordinal, property
	 * name, line number and resolved text; it is passed to
	 * QuarkusConfigValue.Substitution.deserialize; and the returned object is put into the map
	 * under the property name. The setters all run before deserialize, so the object handed over
	 * is always complete.
	 */
	public void deploy_0(final StartupContext context, Object[] output) {
		{
			// The recorder is built from the runtime configuration object held in a static field
			// of io.quarkus.runtime.generated.Config. The field is read each time this part runs,
			// so the recorder receives whatever object that field holds at this moment, not one
			// captured when the class was loaded.
			// The recorder is stored in slot 8 at the end of this part and is used only in
			// deploy_7, where it receives the finished map; no part in between touches it.
			ConfigRecorder recorder = new io.quarkus.runtime.configuration.ConfigRecorder(io.quarkus.runtime.generated.Config.ConfigurationRuntimeConfig);
			// A HashMap keyed by property name. Keys are unique, so putting the same name a second
			// time would replace the earlier value, and iteration over the map does not follow the
			// order of the puts below. Every later part writes into this one map object through
			// slot 1.
			java.util.Map<String, Object> map = new java.util.HashMap<>();
			{
				// Walk-through of one entry: raw and resolved text are both false because there is
				// nothing to expand; the source is the one named default values at position 10;
				// the ordinal is the smallest int; and the map key is the same string that is
				// passed to setName.
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("false");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				// Integer.MIN_VALUE is the lowest ordinal an int can hold. Under
				// MicroProfile Config ordering a higher ordinal wins, so these default entries
				// rank below the entries further down that carry ordinal 100 or 250.
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.package.filter-optional-dependencies");
				// Every entry in this step sets -1 here, and no entry carries a positive line
				// number, even those that come from a properties file.
				cv.setLineNumber(-1);
				cv.setValue("false");
				// A fresh Substitution object is created for every entry and used only once.
				// deserialize has to run after all the setters, since the object it receives must
				// already be complete; moving this line up would hand over a value with fields
				// still unset.
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				// For entries without a profile the key is exactly the string given to setName.
				// Profiled entries further down differ: the name set on the value stays plain and
				// only the key gets a %prod. prefix.
				map.put("quarkus.package.filter-optional-dependencies", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("true");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.arc.context-propagation.enabled");
				cv.setLineNumber(-1);
				cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.arc.context-propagation.enabled", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("true");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.package.manifest.add-implementation-entries");
				cv.setLineNumber(-1);
				cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.package.manifest.add-implementation-entries", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				// The Java literal doubles the backslash, so the stored text is
				// .*\.IT[^.]+|.*IT|.*ITCase with a single backslash. Raw and resolved text are
				// equal because the pattern contains no ${...} expression to expand.
				cv.setRawValue(".*\\.IT[^.]+|.*IT|.*ITCase");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.test.exclude-pattern");
				cv.setLineNumber(-1);
				cv.setValue(".*\\.IT[^.]+|.*IT|.*ITCase");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.test.exclude-pattern", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				// The number is kept as the text 50. This step only records text and converts
				// nothing, so a value that is not a number would pass through here without any
				// error.
				cv.setRawValue("50");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.dev-ui.history-size");
				cv.setLineNumber(-1);
				cv.setValue("50");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.dev-ui.history-size", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("false");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.resteasy.ignore-application-classes");
				cv.setLineNumber(-1);
				cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.resteasy.ignore-application-classes", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("false");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.bootstrap.effective-model-builder");
				cv.setLineNumber(-1);
				cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.bootstrap.effective-model-builder", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.class-loading.reloadable-artifacts");
				cv.setLineNumber(-1);
				cv.setValue("");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.class-loading.reloadable-artifacts", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("true");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.resteasy.build-time-condition-aware");
				cv.setLineNumber(-1);
				cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.resteasy.build-time-condition-aware", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("3");
				cv.setConfigSourceName("default values");
				// This default sits at source position 11, while most defaults use 10. Both
				// sources share the name default values, so only the position tells which one
				// supplied the entry.
				cv.setConfigSourcePosition(11);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.micrometer.export.json.buffer-length");
				cv.setLineNumber(-1);
				cv.setValue("3");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.micrometer.export.json.buffer-length", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("true");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.package.include-dependency-list");
				cv.setLineNumber(-1);
				cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.package.include-dependency-list", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("true");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(11);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.jackson.write-durations-as-timestamps");
				cv.setLineNumber(-1);
				cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.jackson.write-durations-as-timestamps", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				// The cookie name is stored as plain text. The other form cookie name,
				// quarkus-credential, is added in deploy_2 under the same quarkus.http.auth.form
				// prefix.
				cv.setRawValue("quarkus-redirect-location");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(11);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.http.auth.form.location-cookie");
				cv.setLineNumber(-1);
				cv.setValue("quarkus-redirect-location");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.http.auth.form.location-cookie", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("quay.io/keycloak/keycloak:19.0.3");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.keycloak.devservices.image-name");
				cv.setLineNumber(-1);
				cv.setValue("quay.io/keycloak/keycloak:19.0.3");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.keycloak.devservices.image-name", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("true");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.package.appcds-use-container");
				cv.setLineNumber(-1);
				cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.package.appcds-use-container", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("well");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.smallrye-health.wellness-path");
				cv.setLineNumber(-1);
				cv.setValue("well");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.smallrye-health.wellness-path", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("all");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.test.type");
				cv.setLineNumber(-1);
				cv.setValue("all");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.test.type", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("dbf407a655");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.package.fernflower.hash");
				cv.setLineNumber(-1);
				cv.setValue("dbf407a655");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.package.fernflower.hash", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("false");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(11);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.http.auth.form.http-only-cookie");
				cv.setLineNumber(-1);
				cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.http.auth.form.http-only-cookie", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("true");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.oidc.default-token-cache-enabled");
				cv.setLineNumber(-1);
				cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.oidc.default-token-cache-enabled", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("false");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.health.openapi.included");
				cv.setLineNumber(-1);
				cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.health.openapi.included", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				// NONE is stored as text exactly as given. Nothing in this step maps it to a
				// constant, and case is kept.
				cv.setRawValue("NONE");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(11);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.http.ssl.client-auth");
				cv.setLineNumber(-1);
				cv.setValue("NONE");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.http.ssl.client-auth", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("quarkus");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(10);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.keycloak.devservices.service-name");
				cv.setLineNumber(-1);
				cv.setValue("quarkus");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.keycloak.devservices.service-name", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("true");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(11);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.jackson.fail-on-empty-beans");
				cv.setLineNumber(-1);
				cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.jackson.fail-on-empty-beans", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				// 2s is a short duration form kept as text. Other durations in the map use
				// ISO-8601 text such as PT30M, and the two forms sit side by side unconverted.
				cv.setRawValue("2s");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(11);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.live-reload.retry-interval");
				cv.setLineNumber(-1);
				cv.setValue("2s");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.live-reload.retry-interval", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("false");
				cv.setConfigSourceName("default values");
				cv.setConfigSourcePosition(11);
				cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
				cv.setName("quarkus.log.metrics.enabled");
				cv.setLineNumber(-1);
				cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.log.metrics.enabled", ev);
			}
			{
				QuarkusConfigValue cv = new QuarkusConfigValue();
				cv.setRawValue("true");
				// This value comes from the application.properties inside the application's own
				// jar, at source position 3 with ordinal 250, the highest ordinal among these
				// entries. The full source description is kept verbatim as the source name string.
				cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
				cv.setConfigSourcePosition(3);
				cv.setConfigSourceOrdinal(250);
				cv.setName("quarkus.oidc.enabled");
				cv.setLineNumber(-1);
				cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				map.put("quarkus.oidc.enabled", ev);
			}
			
			// Slot 8 holds the recorder and slot 1 the map until deploy_7 reads both. Every part
			// in between writes into the same map object through slot 1, so no part may replace
			// what that slot holds, or entries put earlier would be lost.
			output[8] = recorder;
			output[1] = map;
			// An empty value object is left in slot 0. deploy_1 sets every field of it before
			// deserializing, so nothing from this line's defaults leaks into that entry beyond
			// what deploy_1 overwrites.
			output[0] = new QuarkusConfigValue();
			
		}
	}
	/**
	 * Continues the map. It first finishes the value from slot 0 as quarkus.console.disable-input,
	 * then adds its own entries, and finally starts the value for quarkus.test.profile in slot 2
	 * with only raw text, source name, position and ordinal set. Both output[0] and output[1] must
	 * already have been set by deploy_0; if either is null, the first setter or the first put
	 * throws NullPointerException.
	 */
	public void deploy_1(final StartupContext context, Object[] output) {
		{
			// The cast succeeds only because deploy_0 stored a QuarkusConfigValue in slot 0. This
			// part reuses that object instead of creating its own, so the entry built here is the
			// object deploy_0 created.
			QuarkusConfigValue cv = (QuarkusConfigValue)output[0];
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.console.disable-input");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				// Each block reads the map back from slot 1 rather than from a field, because the
				// map is created in deploy_0 and reaches this method only through the array. The
				// raw Map type makes the put unchecked, and any object can be stored.
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.console.disable-input", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.enable-vm-inspection");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.enable-vm-inspection", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// Raw and resolved text differ here: the raw text keeps the ${user.home} expression,
			// while the value holds the path it expanded to during the build. Both are stored, so
			// the map records what was written as well as what it became.
			cv.setRawValue("${user.home}/.quarkus");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.package.fernflower.jar-directory");
			cv.setLineNumber(-1);
			cv.setValue("/home/runner/.quarkus");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.package.fernflower.jar-directory", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			// The name contains a literal * segment and is used as the key unchanged. This map
			// does not expand the wildcard into concrete datasource names; the * stays part of the
			// string.
			cv.setName("quarkus.datasource.*.jdbc");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.datasource.*.jdbc", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.health.extensions.enabled");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.health.extensions.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.enable-decompression");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.enable-decompression", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("enabled");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.datasource.*.jdbc.transactions");
			cv.setLineNumber(-1);
			cv.setValue("enabled");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.datasource.*.jdbc.transactions", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.arc.auto-inject-fields");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.arc.auto-inject-fields", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.arc.auto-producer-methods");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.arc.auto-producer-methods", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// 30s is kept as text. The same text appears again in deploy_2 for
			// quarkus.live-reload.connect-timeout; the two keys are separate and do not affect one
			// another.
			cv.setRawValue("30s");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.test-timeout");
			cv.setLineNumber(-1);
			cv.setValue("30s");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.test-timeout", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.micrometer.export.prometheus.default-registry");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.micrometer.export.prometheus.default-registry", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.datasource.health.enabled");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.datasource.health.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.arc.detect-unused-false-positives");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.arc.detect-unused-false-positives", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.test.only-test-application-module");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.test.only-test-application-module", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.class-loading.removed-artifacts");
			cv.setLineNumber(-1);
			cv.setValue("");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.class-loading.removed-artifacts", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.naming.enable-jndi");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.naming.enable-jndi", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.package.add-runner-suffix");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.package.add-runner-suffix", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// A value from the application's properties file with ordinal 250. It sets the group
			// id for the quarkus.index-dependency.jaxrs entries; the matching artifact id is added
			// in deploy_2 under the same jaxrs name segment.
			cv.setRawValue("org.jboss.spec.javax.ws.rs");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			cv.setConfigSourceOrdinal(250);
			cv.setName("quarkus.index-dependency.jaxrs.group-id");
			cv.setLineNumber(-1);
			cv.setValue("org.jboss.spec.javax.ws.rs");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.index-dependency.jaxrs.group-id", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.test.flat-class-path");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.test.flat-class-path", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("default_banner.txt");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.banner.path");
			cv.setLineNumber(-1);
			cv.setValue("default_banner.txt");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.banner.path", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("quartz");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.scheduler.cron-type");
			cv.setLineNumber(-1);
			cv.setValue("quartz");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.scheduler.cron-type", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			cv.setConfigSourceOrdinal(250);
			// Another entry from the application's properties file. The same source name string,
			// position 3 and ordinal 250 recur on every entry from that file, which is how they
			// can be told apart from the defaults.
			cv.setName("quarkus.http.auth.proactive");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.auth.proactive", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.package.create-appcds");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.package.create-appcds", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("/index.html");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.auth.form.landing-page");
			cv.setLineNumber(-1);
			cv.setValue("/index.html");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.auth.form.landing-page", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("-runner");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.package.runner-suffix");
			cv.setLineNumber(-1);
			cv.setValue("-runner");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.package.runner-suffix", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.report-exception-stack-traces");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.report-exception-stack-traces", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// prod here is the property's value, not a profile. setProfile is not called, so this
			// entry has no profile and its key has no %prod. prefix.
			cv.setRawValue("prod");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.test.native-image-profile");
			cv.setLineNumber(-1);
			cv.setValue("prod");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.test.native-image-profile", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// Only the first four fields are set before the object is parked in slot 2. Name, line
			// number and resolved text are added in deploy_2, and deserialize is not called until
			// then, so no half-built value ever reaches the map. As in the previous entry, the
			// text test is a property value, not a profile.
			cv.setRawValue("test");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			// Slot 2 is written only here and read only at the start of deploy_2.
			output[2] = cv;
		}
	}
	/**
	 * Finishes the value parked in slot 2 as quarkus.test.profile, then adds more entries,
	 * including the first prod-profile ones and two from the build system source. It ends by
	 * starting quarkus.test.arg-line in slot 3 with every field set except its resolved value. It
	 * must run after deploy_1; otherwise slot 2 is null and the first setter throws
	 * NullPointerException.
	 */
	public void deploy_2(final StartupContext context, Object[] output) {
		{
			QuarkusConfigValue cv = (QuarkusConfigValue)output[2];
			
		// Raw text, source name, position and ordinal were set in deploy_1. These three setters
		// complete the object before it is deserialized, and the key below matches the name set
		// here.
		cv.setName("quarkus.test.profile");
		cv.setLineNumber(-1);
		cv.setValue("test");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.test.profile", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.arc.detect-wrong-annotations");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.arc.detect-wrong-annotations", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.resteasy.gzip.enabled");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.resteasy.gzip.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("io/torridex/registry/storage/impl/sql/h2.ddl");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			cv.setConfigSourceOrdinal(250);
			cv.setName("quarkus.native.resources.includes");
			cv.setLineNumber(-1);
			cv.setValue("io/torridex/registry/storage/impl/sql/h2.ddl");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.resources.includes", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.add-all-charsets");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.add-all-charsets", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("1.8.1");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.package.quiltflower.version");
			cv.setLineNumber(-1);
			cv.setValue("1.8.1");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.package.quiltflower.version", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			// Profiled entry: setProfile("prod") marks the value, the name stays the plain
			// property name, and the map key gets the %prod. prefix. For example, the name
			// quarkus.micrometer.export.prometheus.enabled becomes the key
			// %prod.quarkus.micrometer.export.prometheus.enabled, so it cannot collide with an
			// unprofiled entry of the same name.
			cv.setProfile("prod");
			cv.setConfigSourceOrdinal(250);
			cv.setName("quarkus.micrometer.export.prometheus.enabled");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("%prod.quarkus.micrometer.export.prometheus.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.enable-isolates");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.enable-isolates", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("metrics");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.micrometer.export.prometheus.path");
			cv.setLineNumber(-1);
			cv.setValue("metrics");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.micrometer.export.prometheus.path", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("torridex-registry-app");
			// The source named Build system has ordinal 100 and position 4. It supplies the
			// application name here and the application version in deploy_3. By MicroProfile
			// Config ordering it ranks below the file values at 250 and above the defaults at
			// Integer.MIN_VALUE.
			cv.setConfigSourceName("PropertiesConfigSource[source=Build system]");
			cv.setConfigSourcePosition(4);
			cv.setConfigSourceOrdinal(100);
			cv.setName("quarkus.application.name");
			cv.setLineNumber(-1);
			cv.setValue("torridex-registry-app");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.application.name", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.enable-http-url-handler");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.enable-http-url-handler", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.tls.trust-all");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.tls.trust-all", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.reuse-existing");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.reuse-existing", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			cv.setProfile("prod");
			cv.setConfigSourceOrdinal(250);
			cv.setName("quarkus.datasource.jdbc.enable-metrics");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("%prod.quarkus.datasource.jdbc.enable-metrics", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// Pairs with the group id stored in deploy_1 under the same jaxrs name segment. Both
			// come from the application's file with ordinal 250 and are separate keys in the map.
			cv.setRawValue("jboss-jaxrs-api_2.1_spec");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			cv.setConfigSourceOrdinal(250);
			cv.setName("quarkus.index-dependency.jaxrs.artifact-id");
			cv.setLineNumber(-1);
			cv.setValue("jboss-jaxrs-api_2.1_spec");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.index-dependency.jaxrs.artifact-id", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.keycloak.devservices.enabled");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.keycloak.devservices.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("quarkus-credential");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.auth.form.cookie-name");
			cv.setLineNumber(-1);
			cv.setValue("quarkus-credential");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.auth.form.cookie-name", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.class-loading.parent-first-artifacts");
			cv.setLineNumber(-1);
			cv.setValue("");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.class-loading.parent-first-artifacts", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("8191");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.resteasy.vertx.response-buffer-size");
			cv.setLineNumber(-1);
			cv.setValue("8191");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.resteasy.vertx.response-buffer-size", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.live-reload.instrumentation");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.live-reload.instrumentation", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.devservices.enabled");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.devservices.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.security.auth.enabled-in-dev-mode");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.security.auth.enabled-in-dev-mode", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.headless");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.headless", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.enable-fallback-images");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.enable-fallback-images", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// The raw text is the ${java.home} expression, and the value is the directory it
			// resolved to when the build ran. The stored value is therefore fixed at build time
			// and is not read again from the running JVM in this step.
			cv.setRawValue("${java.home}");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.java-home");
			cv.setLineNumber(-1);
			cv.setValue("/usr/lib/jvm/temurin-11-jdk-amd64");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.java-home", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("30s");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.live-reload.connect-timeout");
			cv.setLineNumber(-1);
			cv.setValue("30s");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.live-reload.connect-timeout", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.jackson.fail-on-unknown-properties");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.jackson.fail-on-unknown-properties", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// Built only up to its line number. The resolved value is set at the start of
			// deploy_3, before deserialize runs; the raw text is empty.
			cv.setRawValue("");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.test.arg-line");
			cv.setLineNumber(-1);
			// Parked in slot 3 for deploy_3, which is the only part that reads this slot.
			output[3] = cv;
		}
	}
	/**
	 * Completes slot 3 as quarkus.test.arg-line, then adds entries such as the log level, the prod
	 * datasource kind and the build system version. Its ending differs from the other parts: the
	 * last entry is deserialized here, and only the result goes to slot 4, which leaves deploy_4
	 * to put it into the map. It requires slot 1 from deploy_0 and slot 3 from deploy_2.
	 */
	public void deploy_3(final StartupContext context, Object[] output) {
		{
			QuarkusConfigValue cv = (QuarkusConfigValue)output[3];
			
		// The only field deploy_2 left unset. Deserializing before this line would pass on an
		// object with no resolved value.
		cv.setValue("");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.test.arg-line", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("/j_security_check");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.auth.form.post-location");
			cv.setLineNumber(-1);
			cv.setValue("/j_security_check");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.auth.form.post-location", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.publish-debug-build-process-port");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.publish-debug-build-process-port", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// 10m is stored as the text given. Note the lower-case m; elsewhere 10M appears as a
			// size under a different key, and the two are never compared here.
			cv.setRawValue("10m");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.test.hang-detection-timeout");
			cv.setLineNumber(-1);
			cv.setValue("10m");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.test.hang-detection-timeout", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("/login.html");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.auth.form.login-page");
			cv.setLineNumber(-1);
			cv.setValue("/login.html");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.auth.form.login-page", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// From the application's properties file: TRACE under quarkus.log.min-level with
			// ordinal 250, which outranks any default of the same name under MicroProfile Config
			// ordering.
			cv.setRawValue("TRACE");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			cv.setConfigSourceOrdinal(250);
			cv.setName("quarkus.log.min-level");
			cv.setLineNumber(-1);
			cv.setValue("TRACE");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.log.min-level", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.micrometer.export.json.enabled");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.micrometer.export.json.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// A wildcard key, like the datasource ones. The text inherit is stored as is, and the
			// * segment stays part of the key.
			cv.setRawValue("inherit");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.log.category.*.min-level");
			cv.setLineNumber(-1);
			cv.setValue("inherit");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.log.category.*.min-level", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("h2");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			// Prod-profile datasource kind: the name is quarkus.datasource.db-kind, the key is
			// %prod.quarkus.datasource.db-kind, and the value is h2.
			cv.setProfile("prod");
			cv.setConfigSourceOrdinal(250);
			cv.setName("quarkus.datasource.db-kind");
			cv.setLineNumber(-1);
			cv.setValue("h2");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("%prod.quarkus.datasource.db-kind", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// The version comes from the build system source with ordinal 100, the same source as
			// quarkus.application.name in deploy_2.
			cv.setRawValue("2.4.0.Final");
			cv.setConfigSourceName("PropertiesConfigSource[source=Build system]");
			cv.setConfigSourcePosition(4);
			cv.setConfigSourceOrdinal(100);
			cv.setName("quarkus.application.version");
			cv.setLineNumber(-1);
			cv.setValue("2.4.0.Final");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.application.version", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.enable-compression");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.enable-compression", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// The raw text refers to another property through
			// ${platform.quarkus.native.builder-image}, and the value is what that reference
			// resolved to during the build. Keeping both lets a reader of the map see the
			// reference as well as its result.
			cv.setRawValue("${platform.quarkus.native.builder-image}");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.builder-image");
			cv.setLineNumber(-1);
			cv.setValue("graalvm");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.builder-image", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("10");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.live-reload.retry-max-attempts");
			cv.setLineNumber(-1);
			cv.setValue("10");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.live-reload.retry-max-attempts", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// ISO-8601 duration text, kept unparsed. Other durations here use short forms such as
			// 30s and 10m, and all of them stay exactly as written.
			cv.setRawValue("PT30M");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.auth.form.timeout");
			cv.setLineNumber(-1);
			cv.setValue("PT30M");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.auth.form.timeout", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.full-stack-traces");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.full-stack-traces", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("999-SNAPSHOT");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.platform.version");
			cv.setLineNumber(-1);
			cv.setValue("999-SNAPSHOT");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.platform.version", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.test.enable-callbacks-for-integration-tests");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.test.enable-callbacks-for-integration-tests", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// Sets the non-application root path to / from the application's properties file. As
			// with every entry, the text is stored, not validated.
			cv.setRawValue("/");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			cv.setConfigSourceOrdinal(250);
			cv.setName("quarkus.http.non-application-root-path");
			cv.setLineNumber(-1);
			cv.setValue("/");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.non-application-root-path", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.inline-before-analysis");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.inline-before-analysis", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("quarkus-bom");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.platform.artifact-id");
			cv.setLineNumber(-1);
			cv.setValue("quarkus-bom");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.platform.artifact-id", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.debug-build-process");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.debug-build-process", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("ready");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.smallrye-health.readiness-path");
			cv.setLineNumber(-1);
			cv.setValue("ready");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.smallrye-health.readiness-path", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("UTF-8");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.servlet.default-charset");
			cv.setLineNumber(-1);
			cv.setValue("UTF-8");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.servlet.default-charset", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.package.quiltflower.enabled");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.package.quiltflower.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.scheduler.metrics.enabled");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.scheduler.metrics.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.dump-proxies");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.dump-proxies", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// The same ${user.home} expansion as the fernflower jar directory in deploy_1: the raw
			// text keeps the expression, and the value holds the expanded path.
			cv.setRawValue("${user.home}/.quarkus");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.package.quiltflower.jar-directory");
			cv.setLineNumber(-1);
			cv.setValue("/home/runner/.quarkus");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.package.quiltflower.jar-directory", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("PT1M");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.test.wait-time");
			cv.setLineNumber(-1);
			cv.setValue("PT1M");
				// Unlike every other entry, this result is not put into the map here. It goes to
				// slot 4 and is added in deploy_4 under quarkus.test.wait-time.
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				output[4] = ev;
			}
	}
	/**
	 * Starts by putting the deserialized wait-time value from slot 4 into the map, then adds more
	 * entries, and ends by starting the quarkus.resteasy.gzip.max-input value in slot 5 with only
	 * its raw text. Slot 4 must hold the result deserialized in deploy_3. If it were null, the put
	 * would store null for that key without any error, because HashMap accepts null values, and
	 * the recorder would then receive that null.
	 */
	public void deploy_4(final StartupContext context, Object[] output) {
		{
			// Both the map and the value come from the array. The key string here has to match the
			// name deploy_3 set on the value, because nothing else links the two.
			java.util.Map map = (java.util.Map)output[1];
			map.put("quarkus.test.wait-time", output[4]);
		}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.virtual");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.virtual", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("live");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.smallrye-health.liveness-path");
			cv.setLineNumber(-1);
			cv.setValue("live");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.smallrye-health.liveness-path", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("enabled");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			// This is not the wildcard form. deploy_1 already stored
			// quarkus.datasource.*.jdbc.transactions, and this is a separate key for the name
			// without the * segment, so both keys stay in the map.
			cv.setName("quarkus.datasource.jdbc.transactions");
			cv.setLineNumber(-1);
			cv.setValue("enabled");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.datasource.jdbc.transactions", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("error");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.bootstrap.misaligned-platform-imports");
			cv.setLineNumber(-1);
			cv.setValue("error");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.bootstrap.misaligned-platform-imports", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("started");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.smallrye-health.startup-path");
			cv.setLineNumber(-1);
			cv.setValue("started");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.smallrye-health.startup-path", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.enable-server");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.enable-server", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.resteasy-json.json-default");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.resteasy-json.json-default", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.console.basic");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.console.basic", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.auth.form.redirect-after-login");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.auth.form.redirect-after-login", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("health-ui");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.smallrye-health.ui.root-path");
			cv.setLineNumber(-1);
			cv.setValue("health-ui");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.smallrye-health.ui.root-path", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.auto-service-loader-registration");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.auto-service-loader-registration", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("all");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.arc.remove-unused-beans");
			cv.setLineNumber(-1);
			cv.setValue("all");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.arc.remove-unused-beans", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.bootstrap.workspace-discovery");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.bootstrap.workspace-discovery", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("j_username");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.auth.form.username-parameter");
			cv.setLineNumber(-1);
			cv.setValue("j_username");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.auth.form.username-parameter", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.smallrye-health.ui.always-include");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.smallrye-health.ui.always-include", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("auto");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.ide.target");
			cv.setLineNumber(-1);
			cv.setValue("auto");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.ide.target", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.vertx.customize-arc-context");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.vertx.customize-arc-context", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.arc.dev-mode.monitoring-enabled");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.arc.dev-mode.monitoring-enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.console.enabled");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.console.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.debug.reflection");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.debug.reflection", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("code");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.keycloak.devservices.grant.type");
			cv.setLineNumber(-1);
			cv.setValue("code");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.keycloak.devservices.grant.type", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.enable-https-url-handler");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.enable-https-url-handler", ev);
			}
		{
			// This prod-profile value is put under the bare name quarkus.package.type. deploy_6
			// builds an identical value and puts it under %prod.quarkus.package.type, so the map
			// ends up holding both keys.
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("legacy-jar");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			cv.setProfile("prod");
			cv.setConfigSourceOrdinal(250);
			cv.setName("quarkus.package.type");
			cv.setLineNumber(-1);
			cv.setValue("legacy-jar");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.package.type", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("j_password");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.auth.form.password-parameter");
			cv.setLineNumber(-1);
			cv.setValue("j_password");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.auth.form.password-parameter", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// A comma-separated list kept as one string. This step does not split it into separate
			// media types.
			cv.setRawValue("text/html,text/plain,text/xml,text/css,text/javascript,application/javascript");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.compress-media-types");
			cv.setLineNumber(-1);
			cv.setValue("text/html,text/plain,text/xml,text/css,text/javascript,application/javascript");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.compress-media-types", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// The {applicationName} placeholder has no leading $, so it was not expanded. Raw text
			// and value are identical, and the braces stay in the stored value.
			cv.setRawValue("{applicationName} (powered by Quarkus)");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.application.ui-header");
			cv.setLineNumber(-1);
			cv.setValue("{applicationName} (powered by Quarkus)");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.application.ui-header", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// 4S is stored as given; neither its case nor its unit is changed here.
			cv.setRawValue("4S");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.oidc.devui.web-client-timeout");
			cv.setLineNumber(-1);
			cv.setValue("4S");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.oidc.devui.web-client-timeout", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// Only the raw text is set before the object is parked in slot 5. deploy_5 sets source
			// name, position, ordinal, name, line number and value, and only then deserializes.
			cv.setRawValue("10M");
			output[5] = cv;
		}
	}
	/**
	 * Completes slot 5 as quarkus.resteasy.gzip.max-input, then adds more entries, including two
	 * prod-profile ones from the application's file. It ends by starting quarkus.jni.enable in
	 * slot 6 with raw text, source name and position. It needs slot 1 from deploy_0 and slot 5
	 * from deploy_4.
	 */
	public void deploy_5(final StartupContext context, Object[] output) {
		{
			QuarkusConfigValue cv = (QuarkusConfigValue)output[5];
			
		// The raw text 10M came from deploy_4. The remaining six fields are set here, so the value
		// is complete before deserialize.
		cv.setConfigSourceName("default values");
		cv.setConfigSourcePosition(10);
		cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
		cv.setName("quarkus.resteasy.gzip.max-input");
		cv.setLineNumber(-1);
		cv.setValue("10M");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.resteasy.gzip.max-input", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.enable-all-security-services");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.enable-all-security-services", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.auth.form.enabled");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.auth.form.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.report-errors-at-runtime");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.report-errors-at-runtime", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.datasource.*.health-exclude");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.datasource.*.health-exclude", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.datasource.*.jdbc.tracing");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.datasource.*.jdbc.tracing", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// The literal java\\..* becomes the text java\..* with a single backslash: as a
			// regular expression it matches names that begin with java followed by a dot.
			cv.setRawValue("java\\..*");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.test.class-clone-pattern");
			cv.setLineNumber(-1);
			cv.setValue("java\\..*");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.test.class-clone-pattern", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("metrics");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.micrometer.export.json.path");
			cv.setLineNumber(-1);
			cv.setValue("metrics");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.micrometer.export.json.path", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.package.fernflower.enabled");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.package.fernflower.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.security.jaxrs.deny-unannotated-endpoints");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.security.jaxrs.deny-unannotated-endpoints", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.enable-reports");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.enable-reports", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.datasource.jdbc.tracing");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.datasource.jdbc.tracing", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.keycloak.devservices.shared");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.keycloak.devservices.shared", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.package.write-transformed-bytecode-to-build-output");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.package.write-transformed-bytecode-to-build-output", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("group");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.smallrye-health.group-path");
			cv.setLineNumber(-1);
			cv.setValue("group");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.smallrye-health.group-path", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.jackson.write-dates-as-timestamps");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.jackson.write-dates-as-timestamps", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			// A prod-profile switch from the application's file. As with the other profiled
			// entries, only the key carries the %prod. prefix; the name set on the value does not.
			cv.setProfile("prod");
			cv.setConfigSourceOrdinal(250);
			cv.setName("quarkus.micrometer.enabled");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("%prod.quarkus.micrometer.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.remote-container-build");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.remote-container-build", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.keycloak.devservices.show-logs");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.keycloak.devservices.show-logs", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.cleanup-server");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.cleanup-server", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.smallrye-health.context-propagation");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.smallrye-health.context-propagation", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("health");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.smallrye-health.root-path");
			cv.setLineNumber(-1);
			cv.setValue("health");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.smallrye-health.root-path", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			cv.setProfile("prod");
			cv.setConfigSourceOrdinal(250);
			// Prod-profile value false from the application's file. Its key is
			// %prod.quarkus.micrometer.binder.http-server.enabled, so it cannot replace an
			// unprofiled entry of the same name.
			cv.setName("quarkus.micrometer.binder.http-server.enabled");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("%prod.quarkus.micrometer.binder.http-server.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("UTC");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.jackson.timezone");
			cv.setLineNumber(-1);
			cv.setValue("UTC");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.jackson.timezone", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.datasource.health-exclude");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.datasource.health-exclude", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.config.sources.system-only");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.config.sources.system-only", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.test.display-test-output");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.test.display-test-output", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			// Parked with raw text, source name and position. deploy_6 sets ordinal, name, line
			// number and value before deserializing.
			output[6] = cv;
		}
	}
	/**
	 * Completes slot 6 as quarkus.jni.enable, then adds the remaining middle entries, including
	 * the %prod. copy of quarkus.package.type and the native build arguments. It ends by starting
	 * an arc test entry in slot 7 that still lacks name, line number and value. It requires
	 * deploy_5 to have filled slot 6.
	 */
	public void deploy_6(final StartupContext context, Object[] output) {
		{
			QuarkusConfigValue cv = (QuarkusConfigValue)output[6];
			
		// The ordinal is set here rather than in deploy_5, so this value only receives
		// Integer.MIN_VALUE, like the other defaults, once this part runs.
		cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
		cv.setName("quarkus.jni.enable");
		cv.setLineNumber(-1);
		cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.jni.enable", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// quarkus.resteasy.path and quarkus.http.root-path below both hold / but come from the
			// default sources at positions 10 and 11 respectively.
			cv.setRawValue("/");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.resteasy.path");
			cv.setLineNumber(-1);
			cv.setValue("/");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.resteasy.path", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("/");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.root-path");
			cv.setLineNumber(-1);
			cv.setValue("/");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.root-path", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.resteasy.singleton-resources");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.resteasy.singleton-resources", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.jackson.accept-case-insensitive-enums");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.jackson.accept-case-insensitive-enums", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			cv.setProfile("prod");
			cv.setConfigSourceOrdinal(250);
			cv.setName("quarkus.datasource.metrics.enabled");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("%prod.quarkus.datasource.metrics.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// The raw text is an expression whose default after the colon is empty, and the stored
			// value is what it resolved to during the build.
			cv.setRawValue("${GRAALVM_HOME:}");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.graalvm-home");
			cv.setLineNumber(-1);
			cv.setValue("");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.graalvm-home", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("/error.html");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.auth.form.error-page");
			cv.setLineNumber(-1);
			cv.setValue("/error.html");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.auth.form.error-page", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("legacy-jar");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			cv.setProfile("prod");
			cv.setConfigSourceOrdinal(250);
			// Same property, profile and value as the bare-keyed entry in deploy_4. This one uses
			// the %prod. key, matching the other profiled entries.
			cv.setName("quarkus.package.type");
			cv.setLineNumber(-1);
			cv.setValue("legacy-jar");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("%prod.quarkus.package.type", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.keycloak.devservices.create-realm");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.keycloak.devservices.create-realm", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("UTF-8");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.file-encoding");
			cv.setLineNumber(-1);
			cv.setValue("UTF-8");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.file-encoding", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.test.profile.tags");
			cv.setLineNumber(-1);
			cv.setValue("");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.test.profile.tags", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.debug.enabled");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.debug.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("paused");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.test.continuous-testing");
			cv.setLineNumber(-1);
			cv.setValue("paused");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.test.continuous-testing", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// The native build arguments are stored as a single comma-separated string from the
			// application's file. Nothing here splits them into separate arguments.
			cv.setRawValue("--initialize-at-run-time=org.apache.kafka.common.security.authenticator.SaslClientAuthenticator,--allow-incomplete-classpath");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			cv.setConfigSourceOrdinal(250);
			cv.setName("quarkus.native.additional-build-args");
			cv.setLineNumber(-1);
			cv.setValue("--initialize-at-run-time=org.apache.kafka.common.security.authenticator.SaslClientAuthenticator,--allow-incomplete-classpath");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.additional-build-args", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.micrometer.registry-enabled-default");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.micrometer.registry-enabled-default", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.security.deny-unannotated-members");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.security.deny-unannotated-members", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("PT1M");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.http.auth.form.new-cookie-interval");
			cv.setLineNumber(-1);
			cv.setValue("PT1M");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.http.auth.form.new-cookie-interval", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("PropertiesConfigSource[source=jar:file:///home/runner/work/torridex-registry/torridex-registry/registry/app/target/torridex-registry-app-2.4.0.Final.jar!/application.properties]");
			cv.setConfigSourcePosition(3);
			cv.setProfile("prod");
			cv.setConfigSourceOrdinal(250);
			cv.setName("quarkus.micrometer.binder.http-client.enabled");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("%prod.quarkus.micrometer.binder.http-client.enabled", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.enable-dashboard-dump");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.enable-dashboard-dump", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.micrometer.binder-enabled-default");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.micrometer.binder-enabled-default", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.arc.fail-on-intercepted-private-method");
			cv.setLineNumber(-1);
			cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.arc.fail-on-intercepted-private-method", ev);
			}
		{
			// quarkus.datasource.jdbc without the * segment. deploy_1 stored
			// quarkus.datasource.*.jdbc separately, so the map holds both keys, each with the
			// value true.
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.datasource.jdbc");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.datasource.jdbc", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("slow");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.test.exclude-tags");
			cv.setLineNumber(-1);
			cv.setValue("slow");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.test.exclude-tags", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// P3D is ISO-8601 text for three days, stored unparsed.
			cv.setRawValue("P3D");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(11);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.micrometer.export.json.expiry");
			cv.setLineNumber(-1);
			cv.setValue("P3D");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.micrometer.export.json.expiry", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.arc.transform-unproxyable-classes");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.arc.transform-unproxyable-classes", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("true");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.native.enable-jni");
			cv.setLineNumber(-1);
			cv.setValue("true");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.native.enable-jni", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			cv.setRawValue("false");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			// Slot 7 receives a value with raw text false and the default source details. deploy_7
			// supplies the name, line number and value.
			output[7] = cv;
		}
	}
	/**
	 * Completes slot 7 as quarkus.arc.test.disable-application-lifecycle-observers, adds the
	 * platform group id, and then hands the map to the recorder. This is the only place the map
	 * leaves the array, so an entry added after the handleConfigChange call would not be in what
	 * the recorder receives.
	 */
	public void deploy_7(final StartupContext context, Object[] output) {
		{
			QuarkusConfigValue cv = (QuarkusConfigValue)output[7];
			
		// The name is set only now; until this part runs, slot 7 holds a value without a name.
		cv.setName("quarkus.arc.test.disable-application-lifecycle-observers");
		cv.setLineNumber(-1);
		cv.setValue("false");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.arc.test.disable-application-lifecycle-observers", ev);
			}
		{
			QuarkusConfigValue cv = new QuarkusConfigValue();
			// The last entry put into the map, taken from the default values source at position 10
			// like most defaults.
			cv.setRawValue("io.quarkus.platform");
			cv.setConfigSourceName("default values");
			cv.setConfigSourcePosition(10);
			cv.setConfigSourceOrdinal(Integer.MIN_VALUE);
			cv.setName("quarkus.platform.group-id");
			cv.setLineNumber(-1);
			cv.setValue("io.quarkus.platform");
				java.lang.Object ev = new io.quarkus.runtime.configuration.QuarkusConfigValue.Substitution().deserialize(cv);
				java.util.Map map = (java.util.Map)output[1];
				map.put("quarkus.platform.group-id", ev);
			}
			// Read from the array again outside the entry blocks, because the map variables
			// declared inside those blocks are out of scope here.
			java.util.Map map = (java.util.Map)output[1];
			// The recorder made in deploy_0 from the runtime configuration object. The cast holds
			// because slot 8 is written only in deploy_0.
			ConfigRecorder recorder = (ConfigRecorder)output[8];
		// Called once, after every entry from deploy_0 through deploy_7 is in the map. Any
		// exception it throws ends deploy, since nothing runs after it.
		recorder.handleConfigChange(map);
	}
	// Slots shared between the deploy parts: 1 is the config map, 8 the recorder,
	// the others carry values that are started in one part and finished in the next.
	public Object[] $quarkus$createArray() {
		// Nine slots, so index 8 fits, and indexes 0 through 8 are all written by some part. Slot
		// 4 is the one hand-off slot that carries an already deserialized result rather than a
		// QuarkusConfigValue.
		return new Object[9];
	}
}
