/*
 * Sends each impression duration to the metrics store. The raw difference between the exit and
 * enter timestamps is tagged as milliseconds.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.Cuda;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

class CudaTileGrid$7 implements Action1<Cuda.CudaImpressionDuration> {
	final CudaTileGrid tileGrid;

	CudaTileGrid$7(CudaTileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	@Override
	public void call(Cuda.CudaImpressionDuration duration) {
		recordDuration(duration);
	}

	public void recordDuration(Cuda.CudaImpressionDuration duration) {
		tileGrid.metricsStore.trackCudaImpressionDuration(duration.cuda, duration.duration, TimeUnit.MILLISECONDS);
	}
}
