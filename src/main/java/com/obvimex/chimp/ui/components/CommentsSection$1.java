/*
 * A factory passed to the ComponentRecyclerAdapter in CommentsSection.onInit. Given a group state,
 * it builds a FetchableComponentGroup, stores it in the section's componentGroup field and returns
 * it.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.FetchableComponentGroup;

import rx.functions.Func1;

class CommentsSection$1 implements Func1 {
	final CommentsSection section;

	CommentsSection$1(final CommentsSection section) {
		super();
		this.section = section;
	}

	public ComponentGroup call(final ComponentGroup.State state) {
		// Storing the group here is what lets CommentsSection$12 push fetched comments into it
		// later; componentGroup stays null until the adapter calls this.
		this.section.componentGroup = new FetchableComponentGroup(state);
		return this.section.componentGroup;
	}

	@Override
	public Object call(final Object object) {
		return this.call((ComponentGroup.State) object);
	}
}
