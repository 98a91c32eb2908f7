/*
 * Reduces a status to its cuda only when that cuda is inside the visible range, at distance zero.
 * Nearby off-screen cudas, and null input, give null.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.Cuda;

import rx.functions.Func1;

class CudaTileGrid$13 implements Func1<Cuda.CudaStatus,Cuda> {
	final CudaTileGrid tileGrid;

	CudaTileGrid$13(CudaTileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	@Override
	public Cuda call(Cuda.CudaStatus status) {
		return extractCuda(status);
	}

	public Cuda extractCuda(Cuda.CudaStatus status) {
		return status != null && status.cuda != null && status.currentDistance == 0 ? status.cuda : null;
	}
}
