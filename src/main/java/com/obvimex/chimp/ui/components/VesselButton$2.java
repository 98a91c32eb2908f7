/*
 * Applies each emitted backgroundColorList as the button's background tint list, using SRC_OVER so
 * the tint is composited over the background drawable.
 */
package com.obvimex.chimp.ui.components;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import rx.functions.Action1;

class VesselButton$2 implements Action1<ColorStateList> {
	final VesselButton button;

	VesselButton$2(VesselButton button) {
		this.button = button;
	}

	@Override
	public void call(ColorStateList colorList) {
		applyBackgroundColorList(colorList);
	}

	public void applyBackgroundColorList(final ColorStateList colorList) {
		button.view.setSupportBackgroundTintList(colorList);
		button.view.setSupportBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
	}
}
