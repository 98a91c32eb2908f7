/*
 * Adds up a list of segment durations into one total for the progress bar and the record limit.
 */
package com.obvimex.chimp.ui.components.screens;

import java.util.List;

import rx.functions.Func1;

class RecordCaptureScreen$13 implements Func1 {

	final RecordCaptureScreen screen;

	RecordCaptureScreen$13(RecordCaptureScreen screen) {
		this.screen = screen;
	}

	@Override
	public Object call(Object obj) {
		return sumDurations((List)obj);
	}

	public Integer sumDurations(List<Integer> list) {
		int i = 0;
		int j = 0;
		// An empty list gives 0; for example [1200, 800] gives 2000.
		for(; i < list.size(); i++)
			j += ((Integer)list.get(i)).intValue();

		return Integer.valueOf(j);
	}
}
