package io.torridex.registry.mt.logging;

import org.eclipse.microprofile.context.spi.ThreadContextController;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;
import org.eclipse.microprofile.context.spi.ThreadContextSnapshot;
import org.slf4j.MDC;

import java.util.Map;

/**
 * Carries the log MDC, where the registry filter puts the tenant id, to the threads that go on
 * with a task, and puts back what the thread had afterwards.
 */
public class MdcContextProvider implements ThreadContextProvider {

    @Override
    public ThreadContextSnapshot currentContext(Map<String, String> props) {
        Map<String, String> captured = MDC.getCopyOfContextMap();
        return () -> apply(captured);
    }

    @Override
    public ThreadContextSnapshot clearedContext(Map<String, String> props) {
        return () -> apply(null);
    }

    @Override
    public String getThreadContextType() {
        return "MDC";
    }

    private static ThreadContextController apply(Map<String, String> context) {
        Map<String, String> previous = MDC.getCopyOfContextMap();
        set(context);
        return () -> set(previous);
    }

    private static void set(Map<String, String> context) {
        if (context == null) {
            MDC.clear();
        } else {
            MDC.setContextMap(context);
        }
    }
}
