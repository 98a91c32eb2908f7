/*
 * Turns each built query into a fetchable list of items by calling the view model's injected query
 * store. Each emitted query gets its own queryItems call.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.rx.ListFetchable;

import rx.functions.Func1;

class FilterSortVM$2$1 implements Func1 {
  final FilterSortVM$2 parent;

  FilterSortVM$2$1(FilterSortVM$2 o) {
    parent = o;
  }

  @Override
  public Object call(Object o) {
    return fetchItems((GenericQuery) o);
  }

  public ListFetchable<Item> fetchItems(GenericQuery query)
  {
    return parent.vm.queryStore.queryItems(query);
  }
}
