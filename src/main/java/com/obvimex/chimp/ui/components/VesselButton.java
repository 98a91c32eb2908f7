/*
 * Button component that adds background tint props and an optional maximum width to TextCore's
 * text behaviour. The tint props are subscribed on bind, and measure caps the width spec when
 * maxWidth is positive.
 */
package com.obvimex.chimp.ui.components;

import android.support.v7.widget.AppCompatButton;

import com.obvimex.chimp.ui.props.ColorProp;
import com.obvimex.chimp.ui.props.ColorStateListProp;
import com.obvimex.chimp.ui.props.PixelSizeProp;
import com.obvimex.chimp.util.ViewUtil;

public class VesselButton extends TextCore<AppCompatButton> {


	public ColorProp backgroundColor = new ColorProp(0xffffffff);

	public ColorStateListProp backgroundColorList =
			new ColorStateListProp(null);

	// sets max width px
	public PixelSizeProp maxWidth = new PixelSizeProp(0);

	@Override
	protected void onBind() {
		super.onBind();
		subscribeOnce("buttonColor",
				backgroundColor.observable(), new VesselButton$1(this));

		// Both subscriptions set the same tint list, so whichever emits last decides the tint.
		subscribeOnce("buttonColorList",
				backgroundColorList.observe(), new VesselButton$2(this));
	}


	public void layout(boolean changed, int left, int top, int right, int bottom) {
		layoutSuper(changed, left, top, right, bottom);
	}


	public void measure(int widthMeasureSpec, int heightMeasureSpec) {
		// A maxWidth of 0, the default, passes the width spec through unchanged.
		measureSuper(maxWidth.getValue() > 0 ?
				ViewUtil.capMeasureSpec(widthMeasureSpec, maxWidth.getValue()) :
				widthMeasureSpec, heightMeasureSpec);
	}
}
