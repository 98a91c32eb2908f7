/*
 * Handles the delete menu item: it emits on deleteClicks, leaving the deletion to that subject's
 * subscribers, then closes the popup and shows a confirmation toast.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

class CommentDisplay$11 implements View.OnClickListener {
	CommentDisplay$11(CommentDisplay display) {
		this.display = display;
	}
	@Override
	public void onClick(View v) {
		display.deleteClicks.onNext(null);
		display.popupWindow.dismiss();
		display.showToast("Comment deleted");
	}
	final CommentDisplay display;
}
