/*
 * A principal id, the role assigned to it, and the principal's name.
 */
package io.torridex.registry.storage.dto;

public class RoleMappingDto {
    public String principalId;
    public String role;
    public String principalName;
}
