/*
 * Static binder that copies a HubItem's wrapped item into an OverlayTile's item prop.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.HubItem;

import rx.functions.Action2;

final class OverlayTile$1 implements Action2<OverlayTile, HubItem>
{
	@Override
	public void call(final OverlayTile overlayTile, final HubItem hubItem) {
		overlayTile.item.setValue(hubItem.item);
	}
}
