/*
 * Wraps a fetchable of binders in a TileGridVM using the view model's tile type, so each new
 * fetchable gets its own grid view model.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import rx.functions.Func1;

class FilterSortVM$8$1 implements Func1 {
  final FilterSortVM$8 parent;

  FilterSortVM$8$1(FilterSortVM$8 o) {
    parent = o;
  }

  @Override
  public Object call(Object o) {
    return toTileGrid((ListFetchable<ComponentBinder>) o);
  }

  public TileGridVM toTileGrid(ListFetchable<ComponentBinder> fetch)
  {
    return new TileGridVM(parent.vm.tileType, fetch);
  }
}
