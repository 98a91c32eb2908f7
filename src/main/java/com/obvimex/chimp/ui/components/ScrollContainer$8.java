/*
 * Group factory for ScrollContainer's ComponentRecyclerAdapter: it wraps the given state in a
 * FetchableComponentGroup.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.FetchableComponentGroup;

import rx.functions.Func1;

class ScrollContainer$8 implements Func1<ComponentGroup.State,ComponentGroup>
{
	final ScrollContainer owner;
	
	ScrollContainer$8(ScrollContainer owner) {
		super();
		this.owner=owner;
	}
	
	public ComponentGroup wrapGroup(
		ComponentGroup.State state) {
		// Storing the group on the container lets onBind feed results into it. Each call replaces
		// the previous group with a new one.
		owner.componentGroup=new FetchableComponentGroup(state);
		return owner.componentGroup;
	}

	public ComponentGroup call(
		ComponentGroup.State p1) {
		return wrapGroup(p1);
	}

}
