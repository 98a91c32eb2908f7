/*
 * Applies dividerVisibleProp to the divider view: only a non-null true makes it VISIBLE. False or
 * null give GONE rather than INVISIBLE, so the divider then takes no space.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import rx.functions.Action1;

class CommentDisplay$9 implements Action1 {
	CommentDisplay$9(CommentDisplay display) {
		this.display = display;
	}
	public void setDividerVisible(Boolean visible) {
		display.divider.setVisibility(visible != null && visible.booleanValue() ? View.VISIBLE : View.GONE);
	}
	final CommentDisplay display;
	@Override
	public void call(Object value) {
		setDividerVisible((java.lang.Boolean)value);
	}
}
