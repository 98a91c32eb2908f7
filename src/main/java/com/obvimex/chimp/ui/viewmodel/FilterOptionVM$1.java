/*
 * Converts each item returned by a query-backed filter option into an inline filter option. The
 * option is titled with the item's title, and its parameter map pairs the option's param name with
 * the item's id as a decimal string.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.model.InlineFilterOption;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.ItemQueryFilterOption;

import rx.functions.Func1;

class FilterOptionVM$1 implements Func1 {
  final FilterOptionVM vm;
  final ItemQueryFilterOption option;

  FilterOptionVM$1(FilterOptionVM vm, ItemQueryFilterOption option) {
    this.vm = vm;
    this.option = option;
  }

  @Override
  public Object call(Object o) {
    return toInlineFilterOption((Item) o);
  }

  public InlineFilterOption toInlineFilterOption(Item item)
  {
    return InlineFilterOption.create(item.title, ObjectUtil.stringMapOf(new String[]{
      option.param,
      Long.toString(item.id)}));
  }
}
