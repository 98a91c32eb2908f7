/*
 * Shows or hides the close button to match closeButtonVisibleProp. It is subscribed only on
 * phones, since tablets hide the button in onInit; GONE also removes the button's layout space.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import rx.functions.Action1;

class CommentsSection$8 implements Action1 {
	final CommentsSection section;

	CommentsSection$8(final CommentsSection section) {
		super();
		this.section = section;
	}

	@Override
	public void call(final Object object) {
		this.onCloseVisibilityChanged((Boolean) object);
	}

	public void onCloseVisibilityChanged(final Boolean visibility) {
		this.section.closeButton.setVisibility(visibility.booleanValue() ? View.VISIBLE : View.GONE);
	}
}
