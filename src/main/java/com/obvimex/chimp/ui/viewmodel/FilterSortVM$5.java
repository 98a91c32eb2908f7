/*
 * Applied to each fetchable from getQueryItems. It flatMaps every fetched item list through
 * FilterSortVM$5$1, so each list the fetchable emits becomes a list of binders that excludes the
 * captured item.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import rx.functions.Func1;

class FilterSortVM$5 implements Func1 {
  final FilterSortVM vm;
  final Item item;

  FilterSortVM$5(FilterSortVM vm, Item item) {
    this.vm = vm;
    this.item = item;
  }

  @Override
  public Object call(Object o) {
    return bindItems((ListFetchable<Item>) o);
  }

  public ListFetchable<ComponentBinder> bindItems(ListFetchable<Item> fetchable)
  {
    return fetchable.flatMap(new FilterSortVM$5$1(this));
  }
}
