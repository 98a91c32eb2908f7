/*
 * Handles each fetched list of comment binders. It shows the empty-state view when there are no
 * comments, passes the result to the section's component group, and clears any reply target when
 * the list is empty.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import com.obvimex.chimp.rx.FetchableResult;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import java.util.List;

import rx.functions.Action1;

class CommentsSection$12 implements Action1 {
	final CommentsSection section;

	CommentsSection$12(final CommentsSection section) {
		super();
		this.section = section;
	}

	@Override
	public void call(final Object object) {
		this.onCommentsFetched((FetchableResult) object);
	}

	public void onCommentsFetched(final FetchableResult<List<ComponentBinder>> binderFetchableResult) {
		// A null value and an empty list both count as having no comments.
		final boolean hasComments = binderFetchableResult.value != null && binderFetchableResult.value.size() > 0;
		this.section.noCommentView.setVisibility(hasComments ? View.GONE : View.VISIBLE);
		// componentGroup is set by the adapter factory in CommentsSection$1; the result is passed
		// on whether or not it holds comments.
		this.section.componentGroup.onNext((FetchableResult) binderFetchableResult);
		if (!hasComments) {
			// With nothing left to reply to, the input goes back to posting a root comment.
			this.section.replyTargetProp.setValue(null);
		}
	}
}
