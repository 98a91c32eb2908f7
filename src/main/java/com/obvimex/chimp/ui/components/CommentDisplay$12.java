/*
 * Handles the report menu item: it flags the comment currently in commentProp through
 * commentsStore under the key reportComment, then closes the popup and shows a toast.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

class CommentDisplay$12 implements View.OnClickListener {
	CommentDisplay$12(CommentDisplay display) {
		this.display = display;
	}
	@Override
	public void onClick(View v) {
		display.subscribe("reportComment", display.commentsStore.flagComment(display.commentProp.getValue()));
		display.popupWindow.dismiss();
		display.showToast("Comment reported");
	}
	final CommentDisplay display;
}
