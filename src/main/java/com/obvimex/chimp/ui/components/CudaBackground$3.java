package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.data.api.model.Cuda;

import rx.functions.Func2;

/**
 * Chooses the overlay asset for a cuda and the current component size. It gives null when the
 * cuda, its item or the size is not usable.
 */
class CudaBackground$3 implements Func2<Cuda, Size, Asset> {
    final CudaBackground background;

    CudaBackground$3(CudaBackground background){
        this.background = background;
    }

    @Override
    public Asset call(Cuda cuda, Size sizes) {
        // Invalid sizes, such as those before the first measure, give null, so no overlay is
        // chosen for an unknown size.
        return cuda == null || cuda.item == null || !sizes.isValid() ? null : cuda.item.getOverlayAsset(sizes);
    }
}
