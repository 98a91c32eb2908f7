/*
 * Masthead item listener: it copies the item's title into the title text prop and gives the whole
 * item to the follow button, so the headline and the follow target come from mastheadItem, not
 * item.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action1;

class SimpleMastheadTile$5 implements Action1 {

    final SimpleMastheadTile tile;



    SimpleMastheadTile$5(SimpleMastheadTile tile) {
        this.tile = tile;
    }

    @Override public void call(Object value) {
        onMastheadItemChanged((Item)value);
    }


    /** Passes the masthead item to the title and the follow button.*/
    public void onMastheadItemChanged(Item i) {
        tile.title.textProp.setValue(i.title);
        tile.followButton.item.setValue(i);
    }
}
