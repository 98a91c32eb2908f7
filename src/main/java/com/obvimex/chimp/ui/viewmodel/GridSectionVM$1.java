/*
 * Binds a tile grid component to its section: the grid's size property gets the section's header
 * height, and its view model gets the section's CudaTileGridVM.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.ui.components.CudaTileGrid;

import rx.functions.Action2;

class GridSectionVM$1 implements Action2<CudaTileGrid, GridSectionVM> {
  final GridSectionVM vm;

  GridSectionVM$1(GridSectionVM vm) {
    this.vm = vm;
  }

  @Override
  public void call(CudaTileGrid grid, GridSectionVM sectionVm) {
    grid.sizeProp.set(sectionVm.headerHeight);
    grid.viewModel.set(sectionVm.tileGridVM);
  }
}
