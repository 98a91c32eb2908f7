/*
 * Click listener for the filter dialog. It records a capture_filter metric for the screen's
 * current capture id and applies the tapped filter to the recorder.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.DialogInterface;

import com.obvimex.chimp.data.api.model.capture.FilterEffect;
import com.obvimex.chimp.data.stores.CaptureEvents;

class RecordCaptureScreen$3$1 implements DialogInterface.OnClickListener {

	final RecordCaptureScreen$3 parent;
	final FilterEffect effects[];

	RecordCaptureScreen$3$1(RecordCaptureScreen$3 parent, FilterEffect effects[]) {
		this.parent = parent;
		this.effects = effects;
	}

	@Override
	public void onClick(DialogInterface dialog, int i) {
		parent.screen.metricsStore.trackCommunityCapture(CaptureEvents.capture_filter, parent.screen.captureIdProp.getValue());
		// i is the tapped row, and rows were built from this same effects array, so effects[i] is
		// the chosen filter.
		parent.screen.recorder.filterEffect.setValue(effects[i]);
	}
}
