package io.torridex.registry.metrics.health;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A check that goes DOWN once errorThreshold suspect events happen within the counter reset
 * window, and comes back UP once the status reset window has passed since it last went DOWN. Each
 * check gives its settings through {@link #configure} when it starts.
 */
public abstract class AbstractErrorCounterHealthCheck implements HealthCheck {

    private static final Logger log = LoggerFactory.getLogger(AbstractErrorCounterHealthCheck.class);

    private final Deque<Long> events = new ArrayDeque<>();
    private long downSince = -1;
    private int errorThreshold;
    private int counterResetWindowDurationSec;
    private int statusResetWindowDurationSec;
    private boolean disableLogging;

    protected void configure(int errorThreshold, int counterResetWindowDurationSec, int statusResetWindowDurationSec, boolean disableLogging) {
        this.errorThreshold = errorThreshold;
        this.counterResetWindowDurationSec = counterResetWindowDurationSec;
        this.statusResetWindowDurationSec = statusResetWindowDurationSec;
        this.disableLogging = disableLogging;
    }

    public void suspect(Exception cause) {
        if (!disableLogging) {
            log.warn("{} suspects a problem", getClass().getSimpleName(), cause);
        }
        suspect();
    }

    public synchronized void suspect() {
        long now = System.currentTimeMillis();
        while (!events.isEmpty() && events.peekFirst() < now - counterResetWindowDurationSec * 1000L) {
            events.removeFirst();
        }
        events.addLast(now);
        if (events.size() >= errorThreshold) {
            downSince = now;
            events.clear();
        }
    }

    public synchronized boolean isUp() {
        if (downSince >= 0 && System.currentTimeMillis() - downSince >= statusResetWindowDurationSec * 1000L) {
            downSince = -1;
        }
        return downSince < 0;
    }

    @Override
    public HealthCheckResponse call() {
        return HealthCheckResponse.named(getClass().getSimpleName()).status(isUp()).build();
    }
}
