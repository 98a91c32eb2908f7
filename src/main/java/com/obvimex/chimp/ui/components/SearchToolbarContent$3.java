/*
 * Applies the showMenu prop to the menu button's visibility.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import rx.functions.Action1;

class SearchToolbarContent$3 implements Action1<Boolean>
{
	final SearchToolbarContent owner;
	
	SearchToolbarContent$3(SearchToolbarContent owner) {
		super();
		this.owner=owner;
	}

	public void setMenuVisible(
		Boolean show) {
		// INVISIBLE rather than GONE keeps the button's space, so the rest of the toolbar does not
		// shift.
		owner.menuButton.setVisibility(show?View.VISIBLE:View.INVISIBLE);
	}

	public void call(
		Boolean p1) {
		setMenuVisible(p1);
	}

}
