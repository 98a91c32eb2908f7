/*
 * Turns each muted value from the capture store into an icon token on the button's text property.
 * true shows the muted volume icon and false the high volume icon.
 */
package com.obvimex.chimp.ui.components;

import rx.functions.Action1;

class CaptureMuteButton$1 implements Action1 {
	final CaptureMuteButton button;

	CaptureMuteButton$1(CaptureMuteButton button) {
		this.button = button;
	}

	public void call(Object object) {
		updateMuteIcon((Boolean)object);
	}

	public void updateMuteIcon(Boolean muted) {
		if (muted.booleanValue()) {
			button.textProp.set("{bison_icon_volume_muted}");
		} else {
			button.textProp.set("{bison_icon_volume_high}");
		}
	}
}
