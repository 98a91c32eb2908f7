/*
 * Describes a page of comments on a target and derives the next page by keyset paging. The last
 * comment of a full page becomes the boundary for the following request, keyed on its vote score
 * or its creation time depending on sort.
 */
package com.obvimex.chimp.data.api.model.query;

import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.data.api.model.comments.CommentsResponse;

import java.util.Date;

public class CommentsQuery extends PaginatedQuery<CommentsResponse> {

	public long targetId;

	public int limit = 10;

	public String sort;

	public Date beforeCreatedAt;

	public Long beforeId;

	public Double beforeVoteScore;

	public Commentable.Type targetType = Commentable.Type.item;

	public Long threadId;

	public Boolean noReplies;

	@Override
	public CommentsQuery getNext(final CommentsResponse response) {
		CommentsQuery result = null;

		// Only a page with at least limit comments leads on. response.comments is read without a
		// null check, so a non-null response must carry a list.
		if (response != null && response.comments.size() >= limit) {
			final CommentsQuery next = new CommentsQuery();
			final Comment last = response.comments.get(response.comments.size() - 1);
			next.targetId = targetId;
			next.limit = limit;
			next.sort = sort;
			next.beforeId = last.id;
			next.targetType = targetType;
			next.threadId = threadId;
			next.noReplies = noReplies;

			// For sort "vote_score" with a last comment of id 123 and score 4.5, next gets
			// beforeId 123 and beforeVoteScore 4.5, and beforeCreatedAt stays null. Any other
			// sort, including null, sets beforeCreatedAt instead.
			if ("vote_score".equals(sort)) {
				next.beforeVoteScore = last.voteScore;
			} else {
				next.beforeCreatedAt = last.createdAt;
			}

			result = next;
		}

		return result;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final CommentsQuery that = (CommentsQuery) o;

		// targetType, threadId and noReplies take no part in equals or hashCode, so queries that
		// differ only in those fields compare equal and hash alike.
		if (targetId != that.targetId) return false;
		if (limit != that.limit) return false;
		if (beforeCreatedAt != null ? !beforeCreatedAt.equals(that.beforeCreatedAt) : that.beforeCreatedAt != null)
			return false;
		if (beforeId != null ? !beforeId.equals(that.beforeId) : that.beforeId != null) return false;
		if (beforeVoteScore != null ? !beforeVoteScore.equals(that.beforeVoteScore) : that.beforeVoteScore != null)
			return false;
		return !(sort != null ? !sort.equals(that.sort) : that.sort != null);

	}

	@Override
	public int hashCode() {
		int result = (int) (targetId ^ (targetId >>> 32));
		result = 31 * result + limit;
		result = 31 * result + (sort != null ? sort.hashCode() : 0);
		result = 31 * result + (beforeCreatedAt != null ? beforeCreatedAt.hashCode() : 0);
		result = 31 * result + (beforeVoteScore != null ? beforeVoteScore.hashCode() : 0);
		result = 31 * result + (beforeId != null ? beforeId.hashCode() : 0);
		return result;
	}
}
