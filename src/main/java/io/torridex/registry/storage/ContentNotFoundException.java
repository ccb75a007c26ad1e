/*
 * Not-found error for content looked up by id or by hash; answered with 404.
 */
package io.torridex.registry.storage;

public class ContentNotFoundException extends NotFoundException {

    public ContentNotFoundException(String contentIdOrHash) {
        super("No content with ID/hash '" + contentIdOrHash + "' was found.");
    }
}
