package io.torridex.registry.storage.dto;

/**
 * What a one-time download gives (for now only the export) and until when it can be fetched.
 */
public class DownloadContextDto {
    public String type;
    public long expires;
}
