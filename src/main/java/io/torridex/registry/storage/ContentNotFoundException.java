package io.torridex.registry.storage;

public class ContentNotFoundException extends NotFoundException {

    public ContentNotFoundException(String content) {
        super("No content with ID/hash '" + content + "' was found.");
    }
}
