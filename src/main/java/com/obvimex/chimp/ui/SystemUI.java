/*
 * Sets the mode's flags on the activity's decor view, replacing any visibility flags set earlier.
 */
package com.obvimex.chimp.ui;

import android.app.Activity;
import android.view.View;

public class SystemUI {

	public static void applyMode(Activity activity, SystemUI$Mode mode){
		View decor = activity.getWindow().getDecorView();
		decor.setSystemUiVisibility(mode.visibilityFlags);
	}
}
