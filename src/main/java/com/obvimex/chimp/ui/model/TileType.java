/*
 * Maps each tile layout name to the BaseTile subclass that implements it. The constants are
 * lowercase with underscores, so name() and valueOf() work with exactly those strings.
 */
package com.obvimex.chimp.ui.model;

import com.obvimex.chimp.ui.components.tiles.BaseTile;
import com.obvimex.chimp.ui.components.tiles.BoxBelowTile;
import com.obvimex.chimp.ui.components.tiles.ListItemTile;
import com.obvimex.chimp.ui.components.tiles.OverlayTile;
import com.obvimex.chimp.ui.components.tiles.PickerTile;
import com.obvimex.chimp.ui.components.tiles.SimpleTile;
import com.obvimex.chimp.ui.components.tiles.TextBelowTile;
import com.obvimex.chimp.ui.components.tiles.VideoBelowBox;

public enum TileType {
    overlay(OverlayTile.class),
    box_below(BoxBelowTile.class),
    list_item(ListItemTile.class),
    simple(SimpleTile.class),
    text_below(TextBelowTile.class),
    picker(PickerTile.class),
    video_box_below(VideoBelowBox.class);

    public final Class<? extends BaseTile> klass;

    TileType(Class<? extends BaseTile> klass) {
        this.klass = klass;
    }
}
