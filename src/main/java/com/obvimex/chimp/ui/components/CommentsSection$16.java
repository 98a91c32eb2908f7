/*
 * Watches the comment input and enables the submit button only while the text has non-whitespace
 * content. CommentsSection adds it in onBind and removes it in onUnbind.
 */
package com.obvimex.chimp.ui.components;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.obvimex.chimp.util.ViewUtil;

class CommentsSection$16 implements TextWatcher {
	final CommentsSection section;

	CommentsSection$16(final CommentsSection section) {
		super();
		this.section = section;
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		if (this.section.replyTargetProp == null) {
		}
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
	}

	@Override
	public void afterTextChanged(final Editable s) {
		// getTrimmedLength ignores leading and trailing whitespace, so "   " gives 0 and disables
		// the button, while " a " gives 1 and enables it.
		if (TextUtils.getTrimmedLength((CharSequence) s) > 0) {
			ViewUtil.setViewEnabled(this.section.submitButton, true);
		} else {
			ViewUtil.setViewEnabled(this.section.submitButton, false);
		}
	}
}
