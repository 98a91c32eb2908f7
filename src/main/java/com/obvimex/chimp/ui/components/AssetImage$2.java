/*
 * Receives each combined value from AssetImage and sets it on the image's view, including the null
 * that a disabled image produces.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.Asset;

import rx.functions.Action1;

class AssetImage$2 implements Action1 {
	final AssetImage image;
	AssetImage$2(AssetImage toImage) {
		image = toImage;
	}
	@Override
	public void call(Object obj) {
		applyAsset((Asset) obj);
	}
	public void applyAsset(Asset asset) {
		image.view.setImageAsset(asset);
	}
}
