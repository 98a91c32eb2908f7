/*
 * Logs an item tap for each touch emitted by the tile's merged media and play-button streams; the
 * event is unused.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import rx.functions.Action1;

class OverlayTile$4 implements Action1
{
	final OverlayTile tile;
	
	 OverlayTile$4(final OverlayTile tile) {
		this.tile = tile;
	}
	
	@Override
	public void call(final Object o) {
		this.onTap((MotionEvent)o);
	}
	
	public void onTap(final MotionEvent motionEvent) {
		this.tile.logItemTap();
	}
}
