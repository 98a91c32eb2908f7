/*
 * Builds the query for a merged parameter map. A new GenericQuery keeps the path of the view
 * model's base query and takes the merged map as its params; the base query object is only read.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.query.GenericQuery;

import java.util.Map;

import rx.functions.Func1;

class FilterSortVM$1$1 implements Func1 {
  final FilterSortVM$1 parent;

  FilterSortVM$1$1(FilterSortVM$1 o) {
    parent = o;
  }

  @Override
  public Object call(Object object) {
    return toQuery((Map) object);
  }

  public GenericQuery toQuery(Map<String,String> map)
  {
    GenericQuery newQuery = new GenericQuery();
    newQuery.path = parent.vm.query.path;
    newQuery.setParams(map);
    return newQuery;
  }
}
