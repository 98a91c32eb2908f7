/*
 * Maps a view model to its loading stream inside a switchMap. A null view model maps to a single
 * false.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.viewmodel.CudaTileGridVM;

import rx.Observable;
import rx.functions.Func1;

class CudaTileGrid$1$1 implements Func1<CudaTileGridVM,Observable<? extends Boolean>> {
	final CudaTileGrid$1 parent;

	CudaTileGrid$1$1(CudaTileGrid$1 parent) {
		this.parent = parent;
	}

	@Override
	public Observable<? extends Boolean> call(CudaTileGridVM vm) {
		return isActive(vm);
	}

	public Observable<? extends Boolean> isActive(CudaTileGridVM vm) {
		return vm != null ? vm.getLoading() : Observable.just(false);
	}
}
