/*
 * Builds a query for each item the tile's item prop emits. The query looks for videos that have
 * the item's id among their ancestors, sorted by "-released_at" and limited to one result. It is
 * fetched through queryStore with REFRESH_ON_USER, and the result list is reduced to its first
 * item by FeaturedMastheadTile$2$1.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.UserCondition;
import com.obvimex.chimp.data.api.model.query.GenericQuery;

import java.util.Arrays;

import rx.Observable;
import rx.functions.Func1;

class FeaturedMastheadTile$2 implements Func1<Item, Observable<Item>> {

  final FeaturedMastheadTile tile;

  FeaturedMastheadTile$2(FeaturedMastheadTile tile)
  {
    super();
    this.tile = tile;
  }

  public Observable<Item> call(Item item)
  {
    return queryVideosFor(item);
  }

  public Observable<Item> queryVideosFor(Item item)
  {
    // Expects a non-null item, because item.id is read directly.
    GenericQuery query = GenericQuery.createWithAncestors("video", "-released_at", Arrays.asList(new Long[] {
        item.id
    })).withLimit(1);
    return tile.queryStore.queryItems(query, true, UserCondition.REFRESH_ON_USER).fetch().map(new FeaturedMastheadTile$2$1(this));
  }
}
