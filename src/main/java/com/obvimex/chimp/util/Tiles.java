/*
 * Turns API items into ComponentBinders for a tile type, using the type's klass and a callback
 * that sets the item on the view's item holder; binderFor wraps this as a Func1 for mapping Rx
 * streams.
 */
package com.obvimex.chimp.util;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.model.TileType;

import rx.functions.Func1;

public class Tiles {
    public static Func1<Item, ComponentBinder> binderFor(final TileType tileType) {
        return item -> bind(tileType, item);
    }


    public static ComponentBinder bind(TileType tileType, Item item) {
      return ComponentBinder.of(tileType.klass, item, (v, ex) -> {
        v.item.set(ex);
      });
    }
}
