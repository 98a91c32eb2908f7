/*
 * Forwards each sort option chosen in the section's spinner to the sortOption property of the view
 * model passed in bindViewModel.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.SortOption;
import com.obvimex.chimp.ui.viewmodel.ThreadedCommentsVM;

import rx.functions.Action1;

class CommentsSection$11 implements Action1 {
	final ThreadedCommentsVM viewModel;
	final CommentsSection section;

	CommentsSection$11(final CommentsSection section, final ThreadedCommentsVM viewModel) {
		super();
		this.section = section;
		this.viewModel = viewModel;
	}

	@Override
	public void call(final Object object) {
		this.onSortSelected((SortOption) object);
	}

	public void onSortSelected(final SortOption sort) {
		this.viewModel.sortOption.setValue(sort);
	}
}
