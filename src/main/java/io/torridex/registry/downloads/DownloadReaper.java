/*
 * Deletes every expired download from storage on a configured schedule.
 */
package io.torridex.registry.downloads;

import io.quarkus.scheduler.Scheduled;
import io.torridex.registry.storage.RegistryStorage;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

/**
 * Removes the downloads that expired before they were fetched.
 */
@ApplicationScoped
public class DownloadReaper {

    @Inject
    RegistryStorage storage;

    /**
     * SKIP drops a trigger while the previous run is still going, so two deletions never overlap.
     */
    @Scheduled(concurrentExecution = Scheduled.ConcurrentExecution.SKIP, every = "{registry.downloads.reaper.every}")
    void run() {
        storage.deleteAllExpiredDownloads();
    }
}
