/*
 * Submits the comment when the editor reports an Enter key press. Only a non-null KeyEvent with
 * ACTION_DOWN and KEYCODE_ENTER counts. Anything else, including an editor action that arrives
 * with a null event, returns false and is left to default handling.
 */
package com.obvimex.chimp.ui.components;

import android.view.KeyEvent;
import android.widget.TextView;

class CommentsSection$3 implements TextView.OnEditorActionListener {
	final CommentsSection section;

	CommentsSection$3(final CommentsSection section) {
		super();
		this.section = section;
	}

	@Override
	public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
		boolean handled = false;
		if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			this.section.submitComment();
			handled = true;
		}
		return handled;
	}
}
