package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.query.GenericQuery;

import rx.Observable;
import rx.functions.Func0;

/**
 * Supplies the query observable that FilterSortVM caches under "query".
 */
class FilterSortVM$1 implements Func0 {
  final FilterSortVM vm;

  FilterSortVM$1(FilterSortVM vm) {
    this.vm = vm;
  }

  @Override
  public Object call() {
    return combineParams();
  }

  /**
   * The base params, the filter params and the sort params are merged into one map (a later one
   * wins on a shared key), then mapped to a query.
   */
  public Observable<GenericQuery> combineParams()
  {
    return RxUtil.mergeMaps(
        Observable.just(vm.query.params),
        vm.filterOptions.getFilterParams(),
        vm.sortOptions.observeSortParams()
    ).map(new FilterSortVM$1$1(this));
  }
}
