package com.obvimex.chimp.ui.components;

import android.view.View;
import rx.functions.Action2;

/**
 * Drives the cast play button from connection and playback state.
 */
class CastDisplay$4
	implements Action2<Boolean, Boolean>
{

	@Override
	public void call(Boolean connected, Boolean playing)
	{
		if(connected)
		{
			display.castPlayButton.setVisibility(View.VISIBLE);
			if(playing)
			{
				// The text is an icon token: while playing, the button offers pause, and otherwise
				// it offers play.
				display.castPlayButton.setText("{bison_icon_pause_in_control}");
			} else
			{
				display.castPlayButton.setText("{bison_icon_play_in_control}");
			}
		} else
		{
			// Hidden whenever there is no connection, whatever the playing value is.
			display.castPlayButton.setVisibility(View.GONE);
		}
	}

	CastDisplay$4(CastDisplay castdisplay)
	{
		display = castdisplay;
	}

	final CastDisplay display;
}
