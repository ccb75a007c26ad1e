/*
 * Group metadata as stored and as shown. Null fields, such as modified values that were never set,
 * are left out of the JSON.
 */
package io.torridex.registry.storage.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class GroupMetaDataDto {
    public String id;
    public String description;
    public String artifactsType;
    public String createdBy;
    public Date createdOn;
    public String modifiedBy;
    public Date modifiedOn;
}
