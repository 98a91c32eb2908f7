/*
 * Removes the view model's own item from a fetched item list and maps the rest to tile binders for
 * the view model's tile type, collected into one list.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class FilterSortVM$5$1 implements Func1 {
  final FilterSortVM$5 parent;

  FilterSortVM$5$1(FilterSortVM$5 o) {
    parent = o;
  }

  @Override
  public Object call(Object o) {
    return filterOutCurrent((List) o);
  }

  public Observable<List<ComponentBinder>> filterOutCurrent(List<Item> items)
  {
    // With no current item the list passes through unfiltered. The FilterSortVM constructor sets
    // item to null, so that path is taken there.
    if (parent.item != null)
    {
      List<Item> filteredItems = new ArrayList<>();
      for (Item filterItem : items)
      {
        // Ids are compared null-safely: a current id of 7 drops every entry with id 7 and keeps
        // the rest.
        if (!ObjectUtil.equalsNullSafe(filterItem.id, parent.item.id))
        {
          filteredItems.add(filterItem);
        }
      }
      items = filteredItems;
    }

    return RxUtil.fromNullableList(items)
               .map(parent.vm.getBinderFor(parent.vm.tileType))
               .toList();
  }
}
