/*
 * Mirrors the enter mapping. It yields an exit event for the earlier cuda only when that cuda
 * changes to none, and null for every other pair.
 */
package com.obvimex.chimp.ui.components;

import android.util.Pair;

import com.obvimex.chimp.data.api.model.Cuda;

import rx.functions.Func1;

class CudaTileGrid$15 implements Func1<Pair<Cuda,Cuda>,Cuda.CudaExit> {
	final CudaTileGrid tileGrid;

	CudaTileGrid$15(CudaTileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	@Override
	public Cuda.CudaExit call(Pair<Cuda, Cuda> over) {
		return toExit(over);
	}

	public Cuda.CudaExit toExit(Pair<Cuda, Cuda> over) {
		return over.first != null && over.second == null ? new Cuda.CudaExit(over.first) : null;
	}
}
