/*
 * Shows or clears the loading state on the grid's list as the active flag changes.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.util.ImageUtil;

import rx.functions.Action1;

class CudaTileGrid$5 implements Action1<Boolean> {
	final CudaTileGrid tileGrid;

	CudaTileGrid$5(CudaTileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	@Override
	public void call(Boolean isActive) {
		applyVisibility(isActive);
	}

	public void applyVisibility(Boolean isActive) {
		ImageUtil.setLoading(tileGrid.recyclerView, isActive);
	}
}
