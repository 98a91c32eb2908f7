/*
 * Reads the parameter map of a selected inline filter option so the view model can publish it as
 * the current filter params. The map field is returned as is, without a copy.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.InlineFilterOption;

import java.util.Map;

import rx.functions.Func1;

class FilterOptionVM$2 implements Func1 {
  final FilterOptionVM vm;

  FilterOptionVM$2(FilterOptionVM vm) {
    this.vm = vm;
  }

  @Override
  public Object call(Object o) {
    return getFilterParams((InlineFilterOption) o);
  }

  public Map<String, String> getFilterParams(InlineFilterOption option)
  {
    return option.filterParams;
  }
}
