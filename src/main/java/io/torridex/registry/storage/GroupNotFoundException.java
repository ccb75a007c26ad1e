/*
 * Raised when a group lookup, update or delete finds no such group.
 */
package io.torridex.registry.storage;

public class GroupNotFoundException extends NotFoundException {

    public GroupNotFoundException(String groupId) {
        super("No group '" + groupId + "' was found.");
    }
}
