/*
 * Gives each position its span size. Headers, the cuda foreground tile and the masthead tiles fill
 * a whole row. Every other item, and any position with no binder, takes one column.
 */
package com.obvimex.chimp.ui.components;

import android.support.v7.widget.GridLayoutManager;

import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.HeaderComponentBinder;

class CudaTileGrid$2 extends GridLayoutManager.SpanSizeLookup {
	final CudaTileGrid tileGrid;

	CudaTileGrid$2(CudaTileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	@Override
	public int getSpanSize(int i) {
		ComponentBinder binder = tileGrid.componentGroup.getBinder(i);
		if (binder != null && (binder instanceof HeaderComponentBinder || binder.componentClass == CudaTileGrid.foregroundType || tileGrid.isMastheadClass(binder.componentClass))) {
			// Reading the live span count keeps full-row items full width when the column count
			// changes.
			return tileGrid.layoutManager.getSpanCount();
		} else {
			return 1;
		}
	}
}
