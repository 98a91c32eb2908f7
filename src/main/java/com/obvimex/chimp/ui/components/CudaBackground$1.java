/*
 * Shows the tile asset of the current cuda item in the background media element. It clears the
 * asset when there is no cuda or item.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.data.api.model.Cuda;

import rx.functions.Action1;

class CudaBackground$1 implements Action1 {
    final CudaBackground background;

    CudaBackground$1(CudaBackground background){
        this.background = background;
    }

    @Override
    public void call(Object obj){
        applyCuda((Cuda) obj);
    }

    public void applyCuda(Cuda cuda) {
        // A null cuda or a null item both give a null asset. Setting that value clears the media
        // element rather than keeping the old image.
        Asset asset = cuda == null || cuda.item == null ? null : cuda.item.getTileAsset();
        background.mediaElement.asset.setValue(asset);
    }
}
