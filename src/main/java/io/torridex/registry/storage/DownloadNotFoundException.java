/*
 * Raised when a download id is unknown, expired or already consumed.
 */
package io.torridex.registry.storage;

public class DownloadNotFoundException extends NotFoundException {

    public DownloadNotFoundException() {
        super("Download not found.");
    }
}
