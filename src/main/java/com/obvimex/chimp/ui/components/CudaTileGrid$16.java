/*
 * Joins an enter event and an exit event into an impression duration.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.Cuda;

import rx.functions.Func2;

class CudaTileGrid$16 implements Func2<Cuda.CudaEnter,Cuda.CudaExit,Cuda.CudaImpressionDuration> {
	final CudaTileGrid tileGrid;

	CudaTileGrid$16(CudaTileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	@Override
	public Cuda.CudaImpressionDuration call(Cuda.CudaEnter enter, Cuda.CudaExit exit) {
		// Counts only an exit that is later than the enter and belongs to the same cuda object.
		// For example, enter at 1000 and exit at 4500 give 3500. Any other pair gives null.
		return enter.timestamp < exit.timestamp && enter.cuda == exit.cuda
			? new Cuda.CudaImpressionDuration(enter.cuda, exit.timestamp - enter.timestamp)
			: null;
	}
}
