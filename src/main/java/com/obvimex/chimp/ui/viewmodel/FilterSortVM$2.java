/*
 * Runs the cached query stream through RxUtil.filterNotNull and maps each query to a fetchable of
 * items. FilterSortVM.getQueryItems registers this function with its cacher under the key
 * queryItems.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.rx.ListFetchable;

import rx.Observable;
import rx.functions.Func0;

class FilterSortVM$2 implements Func0 {
  final FilterSortVM vm;

  FilterSortVM$2(FilterSortVM vm) {
    this.vm = vm;
  }

  @Override
  public Object call() {
    return fetchItemsList();
  }

  public Observable<ListFetchable<Item>> fetchItemsList()
  {
    return RxUtil
               .filterNotNull(vm.buildQuery())
               .map(new FilterSortVM$2$1(this));
  }
}
