/*
 * Builds an item-listing request as a path plus string params. It pages by server cursor, or else
 * by advancing an offset by the limit, and it fills template placeholders in path and params from
 * a Templates.Source. Both constructors start params as an ArrayMap holding the default limit of
 * 10. The copy constructor then merges in the source's params, so copied values override the
 * defaults. requireUser is carried through copies, template fills and parceling.
 */
package com.obvimex.chimp.data.api.model.query;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.model.ItemsResponse;
import com.obvimex.chimp.util.Templates;

import java.util.List;
import java.util.Map;

public class GenericQuery extends PaginatedQuery<ItemsResponse> implements Templates.Applyable<GenericQuery> {
	/**
	 * Shared by all instances and only read in this class. Its entries are copied into each new
	 * params map, never exposed.
	 */
	private static Map<String, String> defaultParams;

	static {
		defaultParams = ObjectUtil.stringMapOf("limit", "10");
	}

	public String path = "/content/items";

	public Map<String, String> params;

	public boolean requireUser = false;

	public GenericQuery() {
		params = new ArrayMap<>();
		params.putAll(defaultParams);
	}

	public GenericQuery(final GenericQuery query) {
		this.path = query.path;
		this.requireUser = query.requireUser;
		this.params = new ArrayMap<>();
		this.params.putAll(defaultParams);
		this.setParams(query.params);
	}

	public void setParams(final Map<String, String> params) {
		// Merges rather than replaces: keys missing from the argument keep their current values,
		// such as the default limit.
		this.params.putAll(params);
	}

	@Override
	public PaginatedQuery<ItemsResponse> getNext(final ItemsResponse response) {
		PaginatedQuery<ItemsResponse> result = null;
		// Paging continues only while the response is not finished and its page held items. An
		// empty items list ends paging even when finished is false, and items must be non-null.
		if (response != null && !response.finished && response.items.size() != 0) {
			final GenericQuery next = new GenericQuery(this);
			if (response.cursor != null) {
				next.params.put("cursor", response.cursor);
			} else {
				// Offset paging: with limit "10" and no offset, the next query asks for offset 10,
				// then 20. A missing or non-numeric limit makes parseInt throw
				// NumberFormatException.
				final String limit = params.get("limit");
				final String offset = params.get("offset");
				int newOffset = (offset != null ? Integer.parseInt(offset) : 0) + Integer.parseInt(limit);
				next.params.put("offset", Integer.toString(newOffset));
				next.params.put("limit", limit);
			}
			result = next;
		}
		return result;
	}

	public GenericQuery withLimit(final int limit) {
		this.params.put("limit", Integer.toString(limit));
		return this;
	}

	public static GenericQuery createWithAncestors(final String entityType, final String sort, final List<Long> ancestors) {
		final GenericQuery query = new GenericQuery();
		query.params.put("type", entityType);
		query.params.put("sort", sort);

		// An ancestors list of 3 and 7 becomes "3,7", and a null or empty list leaves the key out.
		// type and sort are put even when null.
		if (ancestors != null && ancestors.size() > 0) {
			query.params.put("ancestors", TextUtils.join(",", ancestors));
		}

		return query;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final GenericQuery that = (GenericQuery) o;

		return requireUser == that.requireUser &&
			!(params != null ? !params.equals(that.params) : that.params != null) &&
			!(path != null ? !path.equals(that.path) : that.path != null);

	}

	@Override
	public int hashCode() {
		int result = params != null ? params.hashCode() : 0;
		result = 31 * result + (path != null ? path.hashCode() : 0);
		result = 31 * result + (requireUser ? 1 : 0);
		return result;
	}

	@Override
	public GenericQuery apply(final Templates.Source source) {
		GenericQuery result = this;

		final Map<String, String> filledParams = Templates.fillTemplateValues(this.params, source);
		final String filledTemplate = Templates.fillTemplate(this.path, source);

		// Identity comparison: a new query is built only when filling returned a different map or
		// path object, otherwise this same instance is returned. requireUser is copied into the
		// new query, as the copy constructor does.
		if (filledParams != this.params || filledTemplate != this.path) {
			result = new GenericQuery();
			result.setParams(filledParams);
			result.path = filledTemplate;
			result.requireUser = requireUser;
		}

		return result;
	}

	public void ensureDefaultParams() {
		for (Map.Entry<String, String> mapEntry : defaultParams.entrySet()) {
			if (!params.containsKey(mapEntry.getKey())) {
				params.put(mapEntry.getKey(), mapEntry.getValue());
			}
		}
	}

	public GenericQuery withRequireUser(final boolean requireUser){
		this.requireUser = requireUser;
		return this;
	}

	@Override
	public String toString() {
		return "GenericQuery{" +
			"params=" + params +
			", path='" + path + '\'' +
			", requireUser=" + requireUser +
			'}';
	}
}
