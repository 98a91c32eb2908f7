/*
 * Records one cuda impression in the metrics store for each enter event, that is, each time a cuda
 * comes into the visible range.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.Cuda;

import rx.functions.Action1;

class CudaTileGrid$6 implements Action1<Cuda.CudaEnter> {
	final CudaTileGrid tileGrid;

	CudaTileGrid$6(CudaTileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	@Override
	public void call(Cuda.CudaEnter enterEvent) {
		recordEnter(enterEvent);
	}

	public void recordEnter(Cuda.CudaEnter enterEvent) {
		tileGrid.metricsStore.trackCudaImpression(enterEvent.cuda);
	}
}
