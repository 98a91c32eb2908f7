/*
 * Converts the layout manager's span count into the value stored in the view model's columns
 * property.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.viewmodel.CudaTileGridVM;

import rx.functions.Action1;

class CudaTileGrid$11 implements Action1<Integer> {
	final CudaTileGrid tileGrid;
	final CudaTileGridVM vm;

	CudaTileGrid$11(CudaTileGrid tileGrid, CudaTileGridVM vm) {
		this.tileGrid = tileGrid;
		this.vm = vm;
	}

	@Override
	public void call(Integer columns) {
		applySpanCount(columns);
	}

	public void applySpanCount(Integer columns) {
		// One column gives 10. Any other count gives six per column, so 3 columns give 18.
		vm.columns.setValue(columns == 1 ? 10 : columns * 6);
	}
}
