/*
 * Sets the hub toolbar status according to whether a cuda is currently in the visible range.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.Cuda;
import com.obvimex.chimp.ui.components.screens.HubScreen;
import com.obvimex.chimp.ui.viewmodel.CudaTileGridVM;

import rx.functions.Action1;

class CudaTileGrid$12 implements Action1<Cuda> {
	final CudaTileGrid tileGrid;
	final CudaTileGridVM vm;

	CudaTileGrid$12(CudaTileGrid tileGrid, CudaTileGridVM vm) {
		this.tileGrid = tileGrid;
		this.vm = vm;
	}

	@Override
	public void call(Cuda cuda) {
		updateToolbar(cuda);
	}

	public void updateToolbar(Cuda cuda) {
		// A cuda inside the visible range hides the toolbar.
		if (cuda != null) {
			vm.toolbarStatus.setValue(HubScreen.ToolbarStatus.HIDDEN);
		} else {
			// When no cuda is in view, a grid with a masthead gets a translucent toolbar and any
			// other grid gets a solid one.
			vm.toolbarStatus.setValue(vm.hasMasthead() ? HubScreen.ToolbarStatus.TRANSLUCENT : HubScreen.ToolbarStatus.SOLID);
		}
	}
}
