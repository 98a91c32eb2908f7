/*
 * Applies a cuda status to the grid. It records the in-range cuda position for the scroll
 * indicator and passes the cuda to the background. It shows the background and its loading state
 * only when a bitmap is allowed, and binds the background's video flag.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import com.obvimex.chimp.data.api.model.Cuda;
import com.obvimex.chimp.util.ImageUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

class CudaTileGrid$8 implements Action1<Cuda.CudaStatus> {
	final CudaTileGrid tileGrid;

	CudaTileGrid$8(CudaTileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	@Override
	public void call(Cuda.CudaStatus cudaStatus) {
		applyStatus(cudaStatus);
	}

	public void applyStatus(Cuda.CudaStatus cudaStatus) {
		// Any nonzero distance stores -1, which the scroll listener treats as no cuda in range.
		tileGrid.cudaPosition = cudaStatus.currentDistance == 0 ? cudaStatus.cudaPosition : -1;
		// Invisible rather than gone keeps the background's space in the layout.
		tileGrid.background.setVisibility(cudaStatus.allowBitmap ? View.VISIBLE : View.INVISIBLE);
		tileGrid.background.cudaProp.setValue(cudaStatus.cuda);
		if (cudaStatus.allowVideo) {
			// Video is allowed only after a 500 ms delay
			tileGrid.bindProp("cudaBackground.allowVideo",
				Observable.just(false).concatWith(Observable.just(true).delay(500L, TimeUnit.MILLISECONDS)),
				tileGrid.background.allowVideoProp);
		} else {
			// Both branches bind under the same key, so each status supplies a fresh video stream.
			tileGrid.bindProp("cudaBackground.allowVideo", Observable.just(false),
				tileGrid.background.allowVideoProp);
		}
		ImageUtil.setLoading(tileGrid.background.getView(), cudaStatus.allowBitmap);
	}
}
