/*
 * Section backed by a single query with optional masthead data; the factories fill in the title,
 * query and masthead, and equality covers only the query and masthead.
 */
package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.data.api.model.query.GenericQuery;

/**
 * HubSection is a section which represents one set of data on a page
 */
public class HubSection extends Section {

	public GenericQuery query;
	public MastheadMeta mastheadMeta;


	public static HubSection create(String title, GenericQuery query) {
		// Shorthand for a section that has no masthead data.
		return create(title, query, null);
	}


	public static HubSection create(String title, GenericQuery query, MastheadMeta mastheadMeta) {
		HubSection section = new HubSection();
		section.title = title;
		section.query = query;
		section.mastheadMeta = mastheadMeta;
		return section;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		HubSection that = (HubSection) o;

		// The title is not compared, so sections with the same query and masthead but different
		// titles are equal.
		if (query != null ? !query.equals(that.query) : that.query != null) return false;
		return !(mastheadMeta != null ? !mastheadMeta.equals(that.mastheadMeta) : that.mastheadMeta != null);

	}


	@Override
	public int hashCode() {
		// Built from the same two fields that equals compares, so equal sections get equal hashes.
		int result = query != null ? query.hashCode() : 0;
		result = 31 * result + (mastheadMeta != null ? mastheadMeta.hashCode() : 0);
		return result;
	}
}
