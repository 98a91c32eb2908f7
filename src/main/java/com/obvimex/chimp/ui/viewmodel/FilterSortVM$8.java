/*
 * Supplies the stream cached under getTileGridVM. Each emission of getComponentBinders is mapped
 * to a new TileGridVM.
 */
package com.obvimex.chimp.ui.viewmodel;

import rx.Observable;
import rx.functions.Func0;

class FilterSortVM$8 implements Func0 {
  final FilterSortVM vm;

  FilterSortVM$8(FilterSortVM vm) {
    this.vm = vm;
  }

  @Override
  public Object call() {
    return buildTileGrid();
  }

  public Observable<TileGridVM> buildTileGrid()
  {
    return vm.getComponentBinders()
               .map(new FilterSortVM$8$1(this));
  }
}
