package io.torridex.registry.metrics.health;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A check that goes DOWN once errorThreshold suspect events happen within the counter reset
 * window, and comes back UP when no more come for the status reset window.
 */
public abstract class AbstractErrorCounterHealthCheck implements HealthCheck {

    private final Deque<Long> events = new ArrayDeque<>();
    private long downSince = -1;

    protected abstract int errorThreshold();

    protected abstract int counterResetWindowDurationSec();

    protected abstract int statusResetWindowDurationSec();

    public synchronized void suspect() {
        long now = System.currentTimeMillis();
        while (!events.isEmpty() && events.peekFirst() < now - counterResetWindowDurationSec() * 1000L) {
            events.removeFirst();
        }
        events.addLast(now);
        if (events.size() >= errorThreshold()) {
            downSince = now;
            events.clear();
        }
    }

    public synchronized boolean isUp() {
        if (downSince >= 0 && System.currentTimeMillis() - downSince >= statusResetWindowDurationSec() * 1000L) {
            downSince = -1;
        }
        return downSince < 0;
    }

    @Override
    public HealthCheckResponse call() {
        return HealthCheckResponse.named(getClass().getSimpleName()).status(isUp()).build();
    }
}
