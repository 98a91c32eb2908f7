/*
 * Shows the tile's now-playing overlay when the highlighted value is true and sets it GONE when
 * false.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View;
import rx.functions.Action1;

class ListItemTile$1 implements Action1
{
	final ListItemTile tile;
	
	 ListItemTile$1(final ListItemTile tile) {
		this.tile = tile;
	}
	
	@Override
	public void call(final Object o) {
		this.setPlaying((Boolean)o);
	}
	
	public void setPlaying(final Boolean b) {
		this.tile.nowPlaying.setVisibility(b ? View.VISIBLE : View.GONE);
	}
}
