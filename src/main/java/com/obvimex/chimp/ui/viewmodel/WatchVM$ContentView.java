/*
 * Watch-screen panes; choosing SECTION_0 or SECTION_1 also selects that section.
 */
package com.obvimex.chimp.ui.viewmodel;

public enum WatchVM$ContentView {
	SECTION_0,
	SECTION_1,
	DETAILS,
	COMMENTS
}
