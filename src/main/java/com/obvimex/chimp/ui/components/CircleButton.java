package com.obvimex.chimp.ui.components;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.props.ColorProp;
import com.obvimex.chimp.ui.props.ColorStateListProp;

/**
 * Round white button that glows on press.
 */
public class CircleButton extends VesselButton
{
	// The button colour props under the names that CircleButtonView binds.
	public final ColorProp buttonColor = backgroundColor;
	public final ColorStateListProp buttonColorList = backgroundColorList;

	@Override
	protected void onInit()
	{
		super.onInit();

		setBackgroundDrawableRes(R.drawable.circle_button_background);
		bisonSize.set(dpToPixels(18));
		setTextColorRes(R.color.vessel_white);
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

		// skip(1) is applied to the clicks stream before the press handler.
		subscribeOnce("pressed", clicks().skip(1), new CircleButton$1(this));
	}
}
