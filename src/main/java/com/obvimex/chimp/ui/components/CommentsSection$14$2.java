/*
 * Error handler for a failed comment submission: it logs the throwable, shows a dialog with the
 * error title and a fixed message, and hides the keyboard.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.lion.ButtonData;

import rx.functions.Action1;

import timber.log.Timber;

class CommentsSection$14$2 implements Action1 {
	final CommentsSection$14 parent;

	CommentsSection$14$2(final CommentsSection$14 parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void call(final Object object) {
		this.onSubmitError((Throwable) object);
	}

	public void onSubmitError(final Throwable throwable) {
		Timber.e(throwable, "Unable to post comment", new Object[0]);
		StylizedDialog.showWithButtons(this.parent.section.getContext(), this.parent.section.getString(R.string.alert_error_title), "Unable to post comment",
				(ButtonData[]) new ButtonData[0]);
		this.parent.section.hideSoftInput(this.parent.section.editText);
	}
}
