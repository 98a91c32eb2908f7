/*
 * Section shown as a grid, holding its tile type, filter and sort options, query, masthead data
 * and a filterSelf flag, with value equality over some of those fields.
 */
package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.ui.model.TileType;

import java.util.List;

/**
 * Model class for data provided by the API
 */
public class GridSection extends Section {

	public TileType tileType;
	public List<FilterOption> filterOptions;
	public List<SortOption> sortOptions;
	public GenericQuery query;
	public boolean filterSelf;
	public MastheadMeta mastheadMeta;

	/**
	 * Two sections are equal when tileType, sortOptions, query, mastheadMeta and filterOptions all
	 * match, with null equal only to null; filterSelf and the inherited title are not compared.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		GridSection that = (GridSection) o;

		if (tileType != that.tileType) return false;
		if (sortOptions != null ? !sortOptions.equals(that.sortOptions) : that.sortOptions != null)
			return false;
		if (query != null ? !query.equals(that.query) : that.query != null) return false;
		if (mastheadMeta != null ? !mastheadMeta.equals(that.mastheadMeta) : that.mastheadMeta != null)
			return false;
		return !(filterOptions != null ? !filterOptions.equals(that.filterOptions) : that.filterOptions != null);

	}


	/**
	 * Combines the same five fields that equals compares, multiplying the running result by 31 at
	 * each step, so equal sections get equal hashes.
	 */
	@Override
	public int hashCode() {
		int result = tileType != null ? tileType.hashCode() : 0;
		result = 31 * result + (sortOptions != null ? sortOptions.hashCode() : 0);
		result = 31 * result + (query != null ? query.hashCode() : 0);
		result = 31 * result + (mastheadMeta != null ? mastheadMeta.hashCode() : 0);
		result = 31 * result + (filterOptions != null ? filterOptions.hashCode() : 0);
		return result;
	}
}
