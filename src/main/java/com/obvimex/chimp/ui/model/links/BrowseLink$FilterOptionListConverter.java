/*
 * Binds ListLookupParcelConverter to FilterOption so BrowseLink$$Parcelable can write and read a
 * BrowseLink's filter option list.
 */
package com.obvimex.chimp.ui.model.links;

import com.obvimex.chimp.data.api.model.FilterOption;
import com.obvimex.chimp.data.api.parceler.ListLookupParcelConverter;

public class BrowseLink$FilterOptionListConverter extends ListLookupParcelConverter<FilterOption> {
    public BrowseLink$FilterOptionListConverter() {
        super(FilterOption.class);
    }
}
