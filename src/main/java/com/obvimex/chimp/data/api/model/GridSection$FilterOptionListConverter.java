package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.data.api.parceler.ListLookupParcelConverter;

/**
 * Parcel converter for a grid section's list of filter options
 */
public class GridSection$FilterOptionListConverter extends ListLookupParcelConverter<FilterOption> {
	/**
	 * GridSection's parcel wrapper uses this to write and read filterOptions.
	 */
	public GridSection$FilterOptionListConverter() {
		super(FilterOption.class);
	}
}
