/*
 * Sizes a masthead view for the given orientation. Its width is the full list width. Its height is
 * the list height, except on a tablet in vertical orientation, where it is half.
 */
package com.obvimex.chimp.ui.components;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import rx.functions.Action1;

class CudaTileGrid$CudaGridRecyclerAdapter$1 implements Action1<CudaTileGrid$Orientation> {
	final CudaTileGrid$CudaGridRecyclerAdapter adapter;
	final View view;

	CudaTileGrid$CudaGridRecyclerAdapter$1(CudaTileGrid$CudaGridRecyclerAdapter adapter, View view) {
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public void call(CudaTileGrid$Orientation orientation) {
		sizeTile(orientation);
	}

	public void sizeTile(CudaTileGrid$Orientation orientation) {
		// Example: a list 1200 pixels tall gives 600 on a vertical tablet and 1200 otherwise.
		int tileHeight = adapter.tileGrid.isTablet && orientation == CudaTileGrid$Orientation.VERTICAL ? (adapter.tileGrid.recyclerView.getHeight() / 2) : adapter.tileGrid.recyclerView.getHeight();
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// A view with no layout params gets new grid params; existing params are resized in place.
		if (params == null) {
			params = new GridLayoutManager.LayoutParams(adapter.tileGrid.recyclerView.getWidth(), tileHeight);
		} else {
			params.width = adapter.tileGrid.recyclerView.getWidth();
			params.height = tileHeight;
		}
		view.setLayoutParams(params);
	}
}
