/*
 * Reports a fetch result as empty only when it holds an empty list and its fetchable has no more
 * pages. A null result, null list or null fetchable counts as not empty, and so does a result
 * whose fetchable still has more pages.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.rx.FetchableResult;

import java.util.List;

import rx.functions.Func1;

class GridSectionVM$2 implements Func1 {
  final GridSectionVM vm;

  GridSectionVM$2(GridSectionVM vm) {
    this.vm = vm;
  }

  @Override
  public Object call(Object object) {
    return isEmptyResult((FetchableResult<List<Item>>) object);
  }

  public Boolean isEmptyResult(FetchableResult<List<Item>> result)
  {
    return result != null && result.value != null
        && result.value.size() == 0 && result.fetchable != null
        && !result.fetchable.hasMore();
  }
}
