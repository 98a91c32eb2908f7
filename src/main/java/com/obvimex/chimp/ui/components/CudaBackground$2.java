package com.obvimex.chimp.ui.components;

import android.widget.RelativeLayout;

import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.data.api.model.HorizontalAlign;
import com.obvimex.chimp.data.api.model.VerticalAlign;
import com.obvimex.chimp.util.ViewUtil;

import rx.functions.Action1;

/**
 * Applies each computed overlay asset to the overlay image. It first aligns the image's layout
 * parameters to the asset's horizontal and vertical alignment.
 */
class CudaBackground$2 implements Action1 {
    final CudaBackground background;

    CudaBackground$2(CudaBackground background){
        this.background = background;
    }

    @Override
    public void call(Object obj){
        applyOverlayAsset((Asset) obj);
    }

    public void applyOverlayAsset(Asset asset) {
        // A null asset skips the alignment and still clears the image, because the assignment
        // below runs in both cases.
        if (asset != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) background.overlayImage.getView().getLayoutParams();
            // Before the view is attached, its layout params may be null. The alignment is then
            // skipped, but the asset is still set.
            if (params != null) {
                HorizontalAlign horizontalAlign = asset.horizontalAlign;
                VerticalAlign verticalAlign     = asset.verticalAlign;
                ViewUtil.applyHorizontalAlign(params, horizontalAlign);
                ViewUtil.applyVerticalAlign(params, verticalAlign);
            }
        }
        background.overlayImage.asset.setValue(asset);
    }
}
