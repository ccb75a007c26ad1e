/*
 * Raised when a group id is already taken; answered with 409.
 */
package io.torridex.registry.storage;

public class GroupAlreadyExistsException extends AlreadyExistsException {

    public GroupAlreadyExistsException(String groupId) {
        super("Group '" + groupId + "' already exists.");
    }
}
