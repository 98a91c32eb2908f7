/*
 * Pushes each new Item, or null, into the overlay tile's media asset, metadata and badge.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action1;

class OverlayTile$5 implements Action1
{
	final OverlayTile tile;
	
	 OverlayTile$5(final OverlayTile tile) {
		this.tile = tile;
	}
	
	@Override
	public void call(final Object o) {
		this.bindItem((Item)o);
	}
	
	public void bindItem(final Item item) {
		// A null item clears the media asset rather than calling getTileAsset.
		this.tile.mediaElement.asset.setValue((item != null) ? item.getTileAsset() : null);
		this.tile.metadata.item.setValue(item);
		this.tile.badge.item.setValue(item);
	}
}
