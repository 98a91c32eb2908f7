/*
 * Sets a pixel value as the top padding of the grid's list and keeps the other three paddings
 * unchanged.
 */
package com.obvimex.chimp.ui.components;

import rx.functions.Action1;

class CudaTileGrid$10 implements Action1<Integer> {
	final CudaTileGrid tileGrid;

	CudaTileGrid$10(CudaTileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	@Override
	public void call(Integer pxPadding) {
		applyTopPadding(pxPadding);
	}

	public void applyTopPadding(Integer pxPadding) {
		tileGrid.recyclerView.setPadding(tileGrid.recyclerView.getPaddingLeft(), pxPadding, tileGrid.recyclerView.getPaddingRight(), tileGrid.recyclerView.getPaddingBottom());
		// Turning off clipping lets items draw in the padding area, so they scroll through the top
		// gap instead of being cut at its edge.
		tileGrid.recyclerView.setClipToPadding(false);
	}
}
