package com.obvimex.chimp.ui.viewmodel;

/**
 * How the watch content is structured
 */
public enum WatchVM$LayoutMode {
	PORTRAIT,
	LANDSCAPE,
	FULLSCREEN
}
