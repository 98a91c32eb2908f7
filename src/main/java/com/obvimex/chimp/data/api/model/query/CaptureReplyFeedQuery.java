/*
 * Describes one page of a capture reply feed and, from a full page of replies, builds the query
 * for the following page by carrying the response cursor forward while every other field is copied
 * unchanged.
 */
package com.obvimex.chimp.data.api.model.query;

import com.obvimex.chimp.data.api.model.community.CaptureReplyFeedResponse;

public class CaptureReplyFeedQuery extends PaginatedQuery<CaptureReplyFeedResponse> {

	public long seedId;

	public Integer limit = 10;

	public String sort;

	public String cursor;

	public long firstReplyId;

	@Override
	public PaginatedQuery<CaptureReplyFeedResponse> getNext(final CaptureReplyFeedResponse response) {
		PaginatedQuery<CaptureReplyFeedResponse> result = null;
		// A page counts as full when it holds at least limit replies. With limit 10, a response of
		// 7 replies yields null and ends paging, while 10 replies yields a next query. limit is
		// unboxed for this comparison, so it must be non-null.
		if (response != null
			&& response.captureReplies != null
			&& response.captureReplies.size() >= limit) {

			final CaptureReplyFeedQuery next = new CaptureReplyFeedQuery();
			next.cursor = response.cursor;
			next.seedId = seedId;
			next.limit = limit;
			next.sort = sort;
			next.firstReplyId = firstReplyId;
			result = next;
		}
		return result;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final CaptureReplyFeedQuery that = (CaptureReplyFeedQuery) o;

		return seedId == that.seedId &&
			firstReplyId == that.firstReplyId &&
			!(sort != null ? !sort.equals(that.sort) : that.sort != null) &&
			!(limit != null ? !limit.equals(that.limit) : that.limit != null) &&
			!(cursor != null ? !cursor.equals(that.cursor) : that.cursor != null);
	}

	@Override
	public int hashCode() {
		int result = (int) (seedId ^ (seedId >>> 32));
		result = 31 * result + (int) (firstReplyId ^ (firstReplyId >>> 32));
		result = 31 * result + (sort != null ? sort.hashCode() : 0);
		result = 31 * result + (limit != null ? limit.hashCode() : 0);
		result = 31 * result + (cursor != null ? cursor.hashCode() : 0);
		return result;
	}
}
