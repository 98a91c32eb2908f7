/*
 * Reduces a query result list to its first Item. A null or empty list gives null, which the smart
 * start tile then receives. The query asks for only one item.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;

import java.util.List;

import rx.functions.Func1;

class FeaturedMastheadTile$2$1 implements Func1<List<Item>, Item> {

  final FeaturedMastheadTile$2 parent;

  FeaturedMastheadTile$2$1(FeaturedMastheadTile$2 parent)
  {
    super();
    this.parent = parent;
  }

  public Item call(List<Item> items)
  {
    return firstItem(items);
  }

  public Item firstItem(List<Item> items)
  {
    return items == null || items.size() <= 0 ? null : items.get(0);
  }
}
