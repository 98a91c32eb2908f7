/*
 * Turns an (earlier, later) pair of current cudas into an enter event only when none changes to
 * some cuda. Every other pair, including one cuda changing to another, gives null, which callers
 * filter out.
 */
package com.obvimex.chimp.ui.components;

import android.util.Pair;

import com.obvimex.chimp.data.api.model.Cuda;

import rx.functions.Func1;

class CudaTileGrid$14 implements Func1<Pair<Cuda,Cuda>,Cuda.CudaEnter> {
	final CudaTileGrid tileGrid;

	CudaTileGrid$14(CudaTileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	@Override
	public Cuda.CudaEnter call(Pair<Cuda, Cuda> over) {
		return toEnter(over);
	}

	public Cuda.CudaEnter toEnter(Pair<Cuda, Cuda> over) {
		return over.first == null && over.second != null ? new Cuda.CudaEnter(over.second) : null;
	}
}
