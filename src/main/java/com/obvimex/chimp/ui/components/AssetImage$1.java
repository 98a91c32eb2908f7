/*
 * Combines an asset with the enabled flag, yielding the asset when enabled and null otherwise.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.Asset;

import rx.functions.Func2;

class AssetImage$1 implements Func2<Asset, Boolean, Asset> {
	final AssetImage image;
	AssetImage$1(AssetImage toImage) {
		image = toImage;
	}
	@Override
	public Asset call(Asset asset, Boolean enabled) {
		return enabled ? asset : null;
	}
}
