/*
 * Action2 behind SimpleMastheadTile.pairUpdater: it splits a pair so that first becomes the tile's
 * item and second becomes its masthead item, each written to its own prop.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.support.v4.util.Pair;

import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action2;

final class SimpleMastheadTile$1 implements Action2<SimpleMastheadTile, Pair<Item, Item>> {
    @Override
    public void call(SimpleMastheadTile tile, Pair<Item, Item> collectionTilesPair) {
        Item originalItem = collectionTilesPair.first;
        Item mastheadItem = collectionTilesPair.second;
        tile.item.setValue(originalItem);
        tile.mastheadItem.setValue(mastheadItem);
    }
}
