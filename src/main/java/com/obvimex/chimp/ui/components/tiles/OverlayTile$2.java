/*
 * Requests a fresh layout whenever the tile's aspect ratio changes, so measureTile recomputes the
 * size from the new ratio.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.ViewGroup;

import rx.functions.Action1;

class OverlayTile$2 implements Action1
{
	final OverlayTile tile;
	
	 OverlayTile$2(final OverlayTile tile) {
		this.tile = tile;
	}
	
	@Override
	public void call(final Object o) {
		this.onAspectRatioChanged((Float)o);
	}
	
	public void onAspectRatioChanged(final Float ratio) {
		((ViewGroup)this.tile.view).requestLayout();
	}
}
