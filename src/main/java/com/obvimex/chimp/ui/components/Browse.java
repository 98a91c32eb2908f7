/*
 * Wires a FilterSortVM into the page: the filter spinners get the whole model, while the tile
 * grid's viewModel prop is bound to vm.getTileGridVM().
 */
package com.obvimex.chimp.ui.components;

import android.widget.RelativeLayout;

import com.obvimex.chimp.ui.viewmodel.FilterSortVM;

public class Browse extends VMComponent<FilterSortVM,RelativeLayout> {

  FilterSortSpinners filterSort;
  TileGrid tileGrid;

  @Override public void bindViewModel(FilterSortVM vm) {
    filterSort.viewModel.setValue(vm);
    bindProp("tileGridVM", vm.getTileGridVM(), tileGrid.viewModel);
  }
}
