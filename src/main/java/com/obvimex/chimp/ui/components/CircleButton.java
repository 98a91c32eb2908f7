package com.obvimex.chimp.ui.components;

import com.obvimex.android.R;

/**
 * Round white button that glows on press.
 */
public class CircleButton extends VesselButton
{
	@Override
	protected void onInit()
	{
		super.onInit();

		setBackgroundDrawableRes(R.drawable.circle_button_background);
		eventBusRegistered.set(dpToPixels(18));
		setColorRes(R.color.vessel_white);
	}

	@Override
	public void setAlpha(float alpha)
	{
		// Clears any running glow animation first, so the new alpha is not overridden.
		view.clearAnimation();
		super.setAlpha(alpha);
	}

	@Override
	protected void onBind()
	{
		super.onBind();

		// b(1) is applied to the clicks stream before the press handler.
		subscribeOnce("pressed", clicks().b(1), new CircleButton$1(this));
	}
}
