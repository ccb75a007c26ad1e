/*
 * Startup task that describes four scheduled methods to SchedulerRecorder and stores the scheduler
 * context it returns under proxykey121. For each method it builds one Scheduled annotation literal
 * and wraps it in a single-element schedule list. It stores that list in a ScheduledMethodMetadata
 * together with the invoker class name, method name and declaring class name, then appends the
 * metadata to one shared list. The list and the scheduler configuration go to createContext in a
 * single call. Any Throwable, checked or not, is rethrown unchanged through rethrow$.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.scheduler.Scheduled;
import io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral;
import io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata;
import io.quarkus.scheduler.runtime.SchedulerRecorder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SchedulerProcessor$build776989083 implements StartupTask {

    public SchedulerProcessor$build776989083() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SchedulerProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }


    public void deploy_0(StartupContext context, Object[] $quarkus$$proxy$stack) {
        try {
            SchedulerRecorder recorder = new io.quarkus.scheduler.runtime.SchedulerRecorder();
            // The capacity of 4 matches the four metadata entries added below. ArrayList grows
            // past it if another entry is added, so it is only a sizing hint.
            ArrayList list = new ArrayList(4);
            ScheduledMethodMetadata metadata = new io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata();
            ArrayList schedules = new ArrayList(1);
            // valueOf throws IllegalArgumentException for an unknown constant name. All four
            // schedules use SKIP and MINUTES.
            Scheduled.ConcurrentExecution execution = Scheduled.ConcurrentExecution.valueOf("SKIP");
            TimeUnit unit = TimeUnit.valueOf("MINUTES");
            // The loader is fetched once and reused for all four Class.forName lookups.
            java.lang.ClassLoader contextClassLoader = java.lang.Thread.currentThread().getContextClassLoader();
            // Passing false loads Scheduled$Never without running its static initializer. A
            // ClassNotFoundException here is checked, so it leaves through the catch below.
            Class neverClass = java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never",
            false,
            contextClassLoader);
            // The constructor arguments are positional, with 0L and unit between string members.
            // Each brace-wrapped string, here {registry.config.refresh.every}, is a configuration
            // property expression that is passed through unresolved.
            Scheduled_Proxy_AnnotationLiteral literal = new Scheduled_Proxy_AnnotationLiteral(execution,
            "",
            0L,
            unit,
            "",
            "{registry.config.refresh.every}",
            "",
            "",
            neverClass);
            schedules.add(literal);
            metadata.setSchedules(schedules);
            // Only the invoker's name is stored; unlike neverClass, no class is loaded for it
            // here.
            metadata.setInvokerClassName("io.torridex.registry.config.RegistryStorageConfigCache_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de");
            metadata.setMethodName("run");
            metadata.setDeclaringClassName("io.torridex.registry.config.RegistryStorageConfigCache");
            list.add(metadata);
            // Each entry gets its own metadata, schedule list, enum values and Class lookup;
            // nothing is shared between entries except contextClassLoader.
            ScheduledMethodMetadata metadata1 = new io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata();
            ArrayList schedules1 = new ArrayList(1);
            Scheduled.ConcurrentExecution execution1 = Scheduled.ConcurrentExecution.valueOf("SKIP");
            TimeUnit unit1 = TimeUnit.valueOf("MINUTES");
            Class neverClass1 = java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never",
            false,
            contextClassLoader);
            // This schedule alone fills the position after unit, with
            // {registry.logconfigjob.delayed}; the other three schedules pass an empty string
            // there.
            Scheduled_Proxy_AnnotationLiteral literal1 = new Scheduled_Proxy_AnnotationLiteral(execution1,
            "",
            0L,
            unit1,
            "{registry.logconfigjob.delayed}",
            "{registry.logconfigjob.every}",
            "",
            "",
            neverClass1);
            schedules1.add(literal1);
            metadata1.setSchedules(schedules1);
            metadata1.setInvokerClassName("io.torridex.registry.services.LogConfigurationService_ScheduledInvoker_checkLogLevel_b78f9bb62877b2a9710d1be42f3febc6d0e16bd9");
            metadata1.setMethodName("checkLogLevel");
            metadata1.setDeclaringClassName("io.torridex.registry.services.LogConfigurationService");
            list.add(metadata1);
            ScheduledMethodMetadata metadata2 = new io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata();
            ArrayList schedules2 = new ArrayList(1);
            Scheduled.ConcurrentExecution execution2 = Scheduled.ConcurrentExecution.valueOf("SKIP");
            TimeUnit unit2 = TimeUnit.valueOf("MINUTES");
            Class neverClass2 = java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never",
            false,
            contextClassLoader);
            Scheduled_Proxy_AnnotationLiteral literal2 = new Scheduled_Proxy_AnnotationLiteral(execution2,
            "",
            0L,
            unit2,
            "",
            "{registry.downloads.reaper.every}",
            "",
            "",
            neverClass2);
            schedules2.add(literal2);
            metadata2.setSchedules(schedules2);
            metadata2.setInvokerClassName("io.torridex.registry.downloads.DownloadReaper_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de");
            metadata2.setMethodName("run");
            metadata2.setDeclaringClassName("io.torridex.registry.downloads.DownloadReaper");
            list.add(metadata2);
            ScheduledMethodMetadata metadata3 = new io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata();
            ArrayList schedules3 = new ArrayList(1);
            Scheduled.ConcurrentExecution execution3 = Scheduled.ConcurrentExecution.valueOf("SKIP");
            TimeUnit unit3 = TimeUnit.valueOf("MINUTES");
            Class neverClass3 = java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never",
            false,
            contextClassLoader);
            Scheduled_Proxy_AnnotationLiteral literal3 = new Scheduled_Proxy_AnnotationLiteral(execution3,
            "",
            0L,
            unit3,
            "",
            "{registry.multitenancy.reaper.every}",
            "",
            "",
            neverClass3);
            schedules3.add(literal3);
            metadata3.setSchedules(schedules3);
            metadata3.setInvokerClassName("io.torridex.registry.mt.TenantReaper_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de");
            metadata3.setMethodName("run");
            metadata3.setDeclaringClassName("io.torridex.registry.mt.TenantReaper");
            list.add(metadata3);
            // The result is published under proxykey121 only after all four entries are in the
            // list. If any earlier step throws, nothing is put.
            context.putValue("proxykey121",recorder.createContext(Config.SchedulerConfig,
            list));
        } catch (java.lang.Throwable $x) {
            // rethrow$ lets checked exceptions such as ClassNotFoundException escape deploy_0,
            // which declares none. It always throws, so this throw statement never receives a
            // returned value.
            throw rethrow$($x);
        }
    }


    public Object[] $quarkus$createArray() {
        final Object[] $quarkus$$proxy$stack = new Object[0];
        return $quarkus$$proxy$stack;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable $x) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged
        // whatever T is inferred as.
        throw (T) $x;
    }
}
