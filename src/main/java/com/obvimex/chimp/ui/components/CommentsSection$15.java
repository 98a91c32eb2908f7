/*
 * Maps a sort option to its title; CommentsSection uses it as the item label function for the sort
 * spinner.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.SortOption;

import rx.functions.Func1;

final class CommentsSection$15 implements Func1 {
	public String getTitle(final SortOption sortOption) {
		return sortOption.title;
	}

	@Override
	public Object call(final Object object) {
		return this.getTitle((SortOption) object);
	}
}
