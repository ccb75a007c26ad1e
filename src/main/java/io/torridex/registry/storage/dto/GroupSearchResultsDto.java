/*
 * One page of groups, plus the count of all groups matching the filter.
 */
package io.torridex.registry.storage.dto;

import java.util.List;

public class GroupSearchResultsDto {
    public List<GroupMetaDataDto> groups;
    public long count;
}
