/*
 * Maps a total duration to whether more recording is allowed.
 */
package com.obvimex.chimp.ui.components.screens;

import rx.functions.Func1;

class RecordCaptureScreen$14 implements Func1 {

	final RecordCaptureScreen screen;

	RecordCaptureScreen$14(RecordCaptureScreen screen) {
		this.screen = screen;
	}

	@Override
	public Object call(Object obj) {
		return isUnderLimit((Integer)obj);
	}

	public Boolean isUnderLimit(Integer integer) {
		boolean underLimit;
		// Only totals strictly below 10000 pass: 9999 gives true and 10000 gives false.
		if (integer.intValue() < 10000)
			underLimit = true;
		else
			underLimit = false;
		return Boolean.valueOf(underLimit);
	}
}
