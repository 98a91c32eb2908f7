/*
 * Creates the grid's fetchable component group from a group state. The group is both stored on the
 * grid and returned, so the span lookup and the adapterItems subscription in bindViewModel use the
 * same group.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.FetchableComponentGroup;

import rx.functions.Func1;

class CudaTileGrid$3 implements Func1<ComponentGroup.State,ComponentGroup> {
	final CudaTileGrid tileGrid;

	CudaTileGrid$3(CudaTileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	@Override
	public ComponentGroup call(ComponentGroup.State componentGroup) {
		return createGroup(componentGroup);
	}

	public ComponentGroup createGroup(ComponentGroup.State componentGroup) {
		tileGrid.componentGroup = new FetchableComponentGroup(componentGroup);
		return tileGrid.componentGroup;
	}
}
