/*
 * Copies each newly emitted Item into the list tile's children: thumbnail asset, title, collection
 * logo and timestamp.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.util.VesselTextUtil;

import rx.functions.Action1;

class ListItemTile$3 implements Action1
{
	final ListItemTile tile;
	
	 ListItemTile$3(final ListItemTile tile) {
		this.tile = tile;
	}
	
	@Override
	public void call(final Object o) {
		this.bindItem((Item)o);
	}
	
	public void bindItem(final Item item) {
		this.tile.mediaElement.asset.setValue(item.getTileAsset());
		this.tile.title.item.setValue(item);
		final Item displayCollection = item.getDisplayCollection();
		// A missing display collection clears the logo instead of looking up its overlay asset.
		this.tile.logo.asset.setValue((displayCollection != null) ? displayCollection.getAssetById(displayCollection.overlayAsset) : null);
		// Only video items get a relative release time; all others show an empty timestamp.
		this.tile.timestamp.text.setValue(item.isVideo() ? VesselTextUtil.relativeTime(item.releasedAt) : "");
	}
}
