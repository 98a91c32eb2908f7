/*
 * Keeps the end card's preview at 60% of the window height each time a new window size arrives.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.core.Size;

import rx.functions.Action1;

class CaptureEndCard$1 implements Action1 {
	final CaptureEndCard card;

	CaptureEndCard$1(CaptureEndCard card) {
		this.card = card;
	}

	public void call(Object object) {
		resizePreview((Size)object);
	}

	public void resizePreview(Size windowSize) {
		// The product is truncated to int: a window 1920 high gives 1152, and one 1000 high gives
		// 600.
		card.preview.getView().getLayoutParams().height = (int)(windowSize.height * 0.6f);
		// Editing the existing layout params does not trigger a layout pass, so this call makes
		// the new height take effect.
		card.preview.getView().requestLayout();
	}
}
