/*
 * Receives each touch event on the list tile and logs an item tap; the event itself is not used.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import rx.functions.Action1;

class ListItemTile$2 implements Action1
{
	final ListItemTile tile;
	
	 ListItemTile$2(final ListItemTile tile) {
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
