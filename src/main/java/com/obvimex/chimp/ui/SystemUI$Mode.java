/*
 * Named sets of View system-UI visibility flags that SystemUI.applyMode applies to a window.
 */
package com.obvimex.chimp.ui;

import android.view.View;

public enum SystemUI$Mode {

	/**
	 * 0 clears every flag, showing the status and navigation bars normally.
	 */
	NORMAL(0),
	FULLSCREEN(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
			| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_FULLSCREEN
			| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_IMMERSIVE),
	/**
	 * Lays content out behind the bars as if full screen, but leaves the bars visible because no
	 * hide flags are set.
	 */
	FULLSCREEN_WITH_OVERLAY(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
			| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

	public final int visibilityFlags;

	private SystemUI$Mode(int flags){
		visibilityFlags = flags;
	}

}
