/*
 * Press animation for CircleButton. A true value plays the glow expand animation on the button
 * view with an overshoot interpolator. A false value plays the contract animation with its own
 * default interpolator.
 */
package com.obvimex.chimp.ui.components;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.obvimex.android.R;

import rx.functions.Action1;

class CircleButton$1 implements Action1<Boolean>
{
	@Override
	public void call(Boolean pressed)
	{
		onPressedChanged(pressed);
	}

	public void onPressedChanged(Boolean pressed)
	{
		if(pressed)
		{
			Animation expandIn = AnimationUtils.loadAnimation(button.getContext(), R.anim.button_glow_expand);
			// With overshoot, the glow briefly grows past its end size before it settles.
			expandIn.setInterpolator(new OvershootInterpolator());
			button.view.startAnimation(expandIn);
		} else
		{
			// Loaded fresh on each release, just as the expand animation is loaded on each press.
			Animation expandOut = AnimationUtils.loadAnimation(button.getContext(), R.anim.button_glow_contract);
			button.view.startAnimation(expandOut);
		}
	}

	CircleButton$1(CircleButton circlebutton)
	{
		button = circlebutton;
	}

	final CircleButton button;
}
