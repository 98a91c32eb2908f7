/*
 * Directions a tile grid can lay out in; the grid's orientation prop starts at VERTICAL.
 */
package com.obvimex.chimp.ui.components;

public enum TileGrid$Orientation {
    VERTICAL,
    HORIZONTAL
}
