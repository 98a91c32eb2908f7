/*
 * On each tap of the menu button, measures the popup's menu, gives it a gray background and 5 dp
 * padding, and opens the popup anchored to the button.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;

import rx.functions.Action1;

class CommentDisplay$7 implements Action1 {
	CommentDisplay$7(CommentDisplay display) {
		this.display = display;
	}
	public void showPopup(MotionEvent event) {
		int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
		((LinearLayout) display.popupMenu.getView()).measure(measureSpec, measureSpec);
		int padding = display.dpToPixels(5);
		LinearLayout menu = (LinearLayout) display.popupMenu.getView();
		menu.setBackgroundColor(display.getColor(R.color.vessel_gray4));
		menu.setPadding(padding, padding, padding, padding);
		// showAsDropDown places the popup below the anchor's bottom-left corner, and a y offset of
		// minus twice the button height lifts it. For example, a 40 px button gives -80, which
		// puts the popup's top 40 px above the button's top.
		display.popupWindow.showAsDropDown(display.menuButton, 0, (0 - (2 * display.menuButton.getHeight())));
	}
	final CommentDisplay display;
	@Override
	public void call(Object value) {
		showPopup((android.view.MotionEvent)value);
	}
}
