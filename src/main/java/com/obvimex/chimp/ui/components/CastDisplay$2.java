package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import rx.functions.Action1;

/**
 * Tap handler for the cast play button. Every tap event toggles cast playback through the store.
 */
class CastDisplay$2
	implements Action1
{
	public void call(Object object)
	{
		onCastPlayClick((MotionEvent)object);
	}

	public void onCastPlayClick(MotionEvent motionevent)
	{
		display.castStore.togglePlayback();
	}

	CastDisplay$2(CastDisplay castdisplay)
	{
		display = castdisplay;
	}

	final CastDisplay display;
}
