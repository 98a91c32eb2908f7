/*
 * Orientation handler for tablet layouts. On each configuration it sets the fixed item width and
 * left margin that the layout manager applies when it builds layout params.
 */
package com.obvimex.chimp.ui.components;

import android.content.res.Configuration;
import android.view.ViewGroup;

import rx.functions.Action1;

class ScrollContainer$CustomLayoutManager$2 implements Action1<Configuration>
{
	final ScrollContainer$CustomLayoutManager owner;
	
	ScrollContainer$CustomLayoutManager$2(ScrollContainer$CustomLayoutManager owner) {
		super();
		this.owner=owner;
	}

	public void applyOrientation(
		Configuration configuration) {
		if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// In landscape each item is 75% of the height below the header and is centred
			// horizontally. Example: height 1200, header 200 and width 1900 give a width of 750
			// and an offset of (1900 - 750) / 2 = 575.
			owner.fixedWidth=(int)((owner.getHeight() - owner.container.headerHeight) * 0.75f);
			owner.leftOffset=(owner.getWidth() - owner.fixedWidth) / 2;
		}
		else {
			owner.fixedWidth=ViewGroup.LayoutParams.MATCH_PARENT;
			owner.leftOffset=0;
		}
	}

	public void call(
		Configuration p1) {
		applyOrientation(p1);
	}

}
