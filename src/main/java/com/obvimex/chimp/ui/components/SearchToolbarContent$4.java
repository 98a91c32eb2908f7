/*
 * Applies the searchHintRes prop by setting the search field's hint from a string resource id.
 */
package com.obvimex.chimp.ui.components;

import rx.functions.Action1;

class SearchToolbarContent$4 implements Action1<Integer>
{
	final SearchToolbarContent owner;
	
	SearchToolbarContent$4(SearchToolbarContent owner) {
		super();
		this.owner=owner;
	}

	public void setSearchHint(
		Integer id) {
		owner.searchEditText.setHintRes(id);
	}

	public void call(
		Integer p1) {
		setSearchHint(p1);
	}

}
