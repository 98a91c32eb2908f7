/*
 * Spinner row component whose LinearLayout is made horizontal with zero padding on each bind; the
 * title and subtitle texts are assigned from outside.
 */
package com.obvimex.chimp.ui.components;

import android.widget.LinearLayout;

public class SpinnerItem extends Component<LinearLayout> {
    public VesselText titleText;
    public VesselText subtitleText;

	@Override
	protected void onBind() {
    	super.onBind();
    	view.setOrientation(LinearLayout.HORIZONTAL);
    	view.setPadding(0,0,0,0);
    }
}
