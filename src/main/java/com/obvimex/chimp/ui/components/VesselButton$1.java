/*
 * Applies backgroundColor as the button's background tint whenever it emits, leaving the tint
 * alone while the colour equals the prop's default.
 */
package com.obvimex.chimp.ui.components;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import rx.functions.Action1;

class VesselButton$1 implements Action1<Integer> {
	final VesselButton button;

	VesselButton$1(VesselButton button) {
		this.button = button;
	}

	@Override
	public void call(Integer color) {
		applyBackgroundColor(color);
	}

	public void applyBackgroundColor(final Integer color) {
		// 0xffffffff is the default given in VesselButton, so an unset colour does not replace a
		// tint set through backgroundColorList.
		if (color != 0xffffffff) {
			button.view.setSupportBackgroundTintList(ColorStateList.valueOf(color));
			button.view.setSupportBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
		}
	}
}
