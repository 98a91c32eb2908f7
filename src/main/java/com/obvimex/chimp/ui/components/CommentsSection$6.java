/*
 * When the comment input loses focus, hides the keyboard using the recycler view and clears the
 * reply target; gaining focus does nothing.
 */
package com.obvimex.chimp.ui.components;

import rx.functions.Action1;

class CommentsSection$6 implements Action1 {
	final CommentsSection section;

	CommentsSection$6(final CommentsSection section) {
		super();
		this.section = section;
	}

	@Override
	public void call(final Object object) {
		this.onEditFocusChanged((Boolean) object);
	}

	public void onEditFocusChanged(final Boolean hasFocus) {
		if (!hasFocus) {
			this.section.hideSoftInput(this.section.recyclerView);
			this.section.replyTargetProp.setValue(null);
		}
	}
}
