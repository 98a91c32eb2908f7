/*
 * Base for queries that derive the following page's query from a response, with subclasses
 * required to define equals and hashCode.
 */
package com.obvimex.chimp.data.api.model.query;

public abstract class PaginatedQuery<TResponse> {
	public abstract PaginatedQuery<TResponse> getNext(final TResponse response);

	@Override
	abstract public boolean equals(final Object o);

	@Override
	abstract public int hashCode();
}
