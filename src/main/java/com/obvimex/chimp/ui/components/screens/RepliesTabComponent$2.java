/*
 * Builds the adapter's component groups from the shared group state and stores each one on the
 * owning tab component, so that RepliesTabComponent.onBind can later wire them together.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ConcatComponentGroup;
import com.obvimex.chimp.ui.adapters.components.FetchableComponentGroup;
import com.obvimex.chimp.ui.adapters.components.PossiblyNoResultsComponentGroup;

import rx.functions.Func1;

class RepliesTabComponent$2 implements Func1 {
	final RepliesTabComponent component;

	RepliesTabComponent$2(RepliesTabComponent component) {
		this.component = component;
	}

	@Override
	public Object call(Object componentState) {
		return createGroups((ComponentGroup.State) componentState);
	}

	/**
	 * The fetchable group must be created first, because the no-results group is built around it.
	 * The concat group is returned as the adapter's group, and its members are set later in
	 * onBind.
	 */
	public ComponentGroup createGroups(final ComponentGroup.State componentState) {
		component.fetchableGroup = new FetchableComponentGroup(componentState);
		// Receives the fetchable group and the profile_no_replies string.
		component.noResultsGroup = new PossiblyNoResultsComponentGroup(componentState, component.fetchableGroup, component.getResources().getString(R.string.profile_no_replies));
		component.concatGroup = new ConcatComponentGroup( componentState);
		return component.concatGroup;
	}
}
