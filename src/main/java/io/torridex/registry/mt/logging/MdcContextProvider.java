package io.torridex.registry.mt.logging;

import io.torridex.registry.rest.RegistryApplicationServletFilter;
import org.eclipse.microprofile.context.spi.ThreadContextController;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;
import org.eclipse.microprofile.context.spi.ThreadContextSnapshot;
import org.slf4j.MDC;

import java.util.Map;

/**
 * Carries the tenant id that the registry filter puts in the log MDC to the threads that go on
 * with a task, and puts back what the thread had afterwards. It touches no other MDC entry, and
 * nothing at all when there is no tenant id to carry: the MDC of a request is shared by its
 * threads, so a snapshot taken before the filter ran must not take the tenant id out again.
 */
public class MdcContextProvider implements ThreadContextProvider {

    @Override
    public ThreadContextSnapshot currentContext(Map<String, String> props) {
        String tenantId = MDC.get(RegistryApplicationServletFilter.MDC_TENANT_ID);
        return () -> apply(tenantId);
    }

    @Override
    public ThreadContextSnapshot clearedContext(Map<String, String> props) {
        return () -> apply(null);
    }

    @Override
    public String getThreadContextType() {
        return "MDC";
    }

    private static ThreadContextController apply(String tenantId) {
        if (tenantId == null) {
            return () -> {
            };
        }
        String previous = MDC.get(RegistryApplicationServletFilter.MDC_TENANT_ID);
        set(tenantId);
        return () -> set(previous);
    }

    private static void set(String tenantId) {
        if (tenantId == null) {
            MDC.remove(RegistryApplicationServletFilter.MDC_TENANT_ID);
        } else {
            MDC.put(RegistryApplicationServletFilter.MDC_TENANT_ID, tenantId);
        }
    }
}
