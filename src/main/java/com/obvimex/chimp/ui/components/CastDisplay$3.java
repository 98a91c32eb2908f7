package com.obvimex.chimp.ui.components;

import android.view.View;
import com.google.android.gms.cast.CastDevice;

import rx.functions.Action2;

/**
 * Shows the device name and the status row when connected to a known device. Otherwise it shows
 * the spinner and hides the status row.
 */
class CastDisplay$3 implements Action2<CastDevice, Boolean>
{
	@Override
	public void call(CastDevice castDevice, Boolean isConnected)
	{
		// A connected state with a null device goes to the else branch, so the spinner shows.
		if(isConnected && castDevice != null)
		{
			if(castDevice != null)
			{
				display.deviceName.setText(castDevice.c());
				display.castStatus.setVisibility(View.VISIBLE);
				display.spinner.setVisibility(View.GONE);
			}
		}
		else
		{
			// deviceName keeps whatever text it last had. Only visibility changes here.
			display.spinner.setVisibility(View.VISIBLE);
			display.castStatus.setVisibility(View.GONE);
		}
	}

	CastDisplay$3(CastDisplay castdisplay)
	{
		display = castdisplay;
	}

	final CastDisplay display;
}
