/*
 * getBinderFor chooses this function only when the tile type is overlay. It maps each item to a
 * ComponentBinder for an OverlayTile, with FilterSortVM$4$1 as the bind action; other tile types
 * use Tiles.binderFor.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.tiles.OverlayTile;

import rx.functions.Func1;

class FilterSortVM$4 implements Func1 {
  final FilterSortVM vm;

  FilterSortVM$4(FilterSortVM vm) {
    this.vm = vm;
  }

  @Override
  public Object call(Object o) {
    return createOverlayBinder((Item) o);
  }

  public ComponentBinder createOverlayBinder(Item item)
  {
    return ComponentBinder.of(OverlayTile.class, item, new FilterSortVM$4$1(this));
  }
}
