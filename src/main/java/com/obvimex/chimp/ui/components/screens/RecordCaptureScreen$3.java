/*
 * Touch handler for the filters button: it shows a dialog that lists every FilterEffect by its
 * label.
 */
package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.capture.FilterEffect;

import rx.functions.Action1;

class RecordCaptureScreen$3 implements Action1 {

	final RecordCaptureScreen screen;

	RecordCaptureScreen$3(RecordCaptureScreen screen) {
		this.screen = screen;
	}

	@Override
	public void call(Object obj) {
		showFilterDialog((android.view.MotionEvent)obj);
	}

	public void showFilterDialog(MotionEvent event) {
		FilterEffect effects[] = FilterEffect.values();
		CharSequence labels[] = new CharSequence[effects.length];
		// Labels follow the order of the values() array, so row i in the dialog maps back to
		// effects[i] in the click listener.
		for(int i = 0; i < effects.length; i++)
			labels[i] = effects[i].label;

		// The listener receives the same effects array used for the labels, which keeps rows and
		// filters aligned.
		screen.createDialogBuilder().setTitle(screen.getString(R.string.select_filter_prompt)).setItems(labels, new RecordCaptureScreen$3$1(this, effects)).show();
	}
}
