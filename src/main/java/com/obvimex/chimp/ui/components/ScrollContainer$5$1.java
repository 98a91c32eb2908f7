/*
 * Combiner that picks the binder at a given position out of the latest fetch result.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.rx.FetchableResult;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import java.util.List;

import rx.functions.Func2;

class ScrollContainer$5$1 implements Func2<Integer,FetchableResult<List<ComponentBinder>>,ComponentBinder>
{
	final ScrollContainer$5 owner;
	
	ScrollContainer$5$1(ScrollContainer$5 owner) {
		super();
		this.owner=owner;
	}

	@Override
	public ComponentBinder call(
		Integer index, FetchableResult<List<ComponentBinder>> fetchableResult) {
		// Returns null for a negative index (such as the initial -1), a missing result or list, or
		// an index past the end. For example, index 3 with a list of three binders gives null.
		return (index >= 0 && fetchableResult != null && fetchableResult.value != null && fetchableResult.value.size() > index)?fetchableResult.value.get(index):null;
	}


}
