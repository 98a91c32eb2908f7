/*
 * Action driven by the boolean flag. It makes both the container and the background visible for
 * true, and invisible for false, which keeps their layout space.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View;

import com.obvimex.chimp.util.ViewUtil;

import rx.functions.Action1;

class ThreadSeedOverlay$2 implements Action1 {

	final ThreadSeedOverlay overlay;

	ThreadSeedOverlay$2(
			ThreadSeedOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void call(Object showOverlay) {
		this.setOverlayVisible((Boolean)showOverlay);
	}

	public void setOverlayVisible(Boolean showOverlay){
        ViewUtil.setVisibility(overlay.container, showOverlay ? View.VISIBLE : View.INVISIBLE);
        ViewUtil.setVisibility(overlay.background, showOverlay ? View.VISIBLE : View.INVISIBLE);
    }
}
