/*
 * Supplies the grid's active stream. Each emitted view model replaces the previous one, so the
 * stream follows only the newest model's loading flag.
 */
package com.obvimex.chimp.ui.components;

import rx.Observable;
import rx.functions.Func0;

class CudaTileGrid$1 implements Func0<Observable<Boolean>> {
	final CudaTileGrid tileGrid;

	CudaTileGrid$1(CudaTileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	@Override
	public Observable<Boolean> call() {
		return activeStream();
	}

	public Observable<Boolean> activeStream() {
		return tileGrid.viewModel.observable().switchMap(new CudaTileGrid$1$1(this));
	}
}
