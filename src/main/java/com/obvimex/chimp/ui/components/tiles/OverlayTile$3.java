/*
 * Shows the now-playing overlay on true and sets it GONE on false, which also makes measureTile
 * and layoutChildren skip it.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View;
import rx.functions.Action1;

class OverlayTile$3 implements Action1
{
	final OverlayTile tile;
	
	 OverlayTile$3(final OverlayTile tile) {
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
