/*
 * Dropdown spinner row holding a single label text on a RelativeLayout, with no behaviour of its
 * own.
 */
package com.obvimex.chimp.ui.components;

import android.widget.RelativeLayout;

public class SpinnerItemDropdown extends Component<RelativeLayout> {
	public VesselText label;
}
