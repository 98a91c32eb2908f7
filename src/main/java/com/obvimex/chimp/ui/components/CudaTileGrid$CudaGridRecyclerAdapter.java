/*
 * Recycler adapter for the grid. After the base binding, it adjusts each item's view by component
 * type. Masthead tiles are resized whenever the orientation changes, the cuda foreground tile is
 * sized from the list, and ordinary tiles get margin padding.
 */
package com.obvimex.chimp.ui.components;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentRecyclerAdapter;

import rx.functions.Func1;

class CudaTileGrid$CudaGridRecyclerAdapter extends ComponentRecyclerAdapter {
	final CudaTileGrid tileGrid;

	public CudaTileGrid$CudaGridRecyclerAdapter(CudaTileGrid tileGrid, Func1<ComponentGroup.State,ComponentGroup> func, RecyclerView rx) {
		super(func, rx);
		this.tileGrid = tileGrid;
	}

	@Override
	public void bindHolder(ComponentRecyclerAdapter.ComponentHolder holder, int dataPosition) {
		super.bindHolder(holder, dataPosition);
		Class<? extends Component> componentClass = holder.component.getClass();
		if (tileGrid.isMastheadClass(componentClass)) {
			View view = holder.component.getView();
			// The masthead view is resized on each orientation emission through the masthead key.
			tileGrid.subscribeOnce("masthead", tileGrid.orientationChanges(), new CudaTileGrid$CudaGridRecyclerAdapter$1(this, view));
			// Masthead tiles sit flush, with no padding, on the list background color.
			view.setPadding(0, 0, 0, 0);
			view.setBackgroundResource(R.color.vessel_background);
		} else if (componentClass == CudaTileGrid.foregroundType) {
			View view = holder.component.getView();
			ViewGroup.LayoutParams params = view.getLayoutParams();
			if (params == null) {
				// The cuda tile spans the full list width and is one and a half times the list
				// height, for example 1200 pixels for an 800 pixel list.
				params = new GridLayoutManager.LayoutParams(tileGrid.recyclerView.getWidth(), tileGrid.getTileHeight());
			} else {
				params.width = tileGrid.recyclerView.getWidth();
				params.height = tileGrid.getTileHeight();
			}
			view.setLayoutParams(params);
		} else {
			View view = holder.component.getView();
			// Ordinary tiles are inset by the tile margin dimensions and use the same background
			// color.
			int verticalPadding   = tileGrid.getResources().getDimensionPixelSize(R.dimen.tile_margin_vert);
			int horizontalPadding = tileGrid.getResources().getDimensionPixelSize(R.dimen.tile_margin_horiz);
			view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
			view.setBackgroundResource(R.color.vessel_background);
		}
	}
}
