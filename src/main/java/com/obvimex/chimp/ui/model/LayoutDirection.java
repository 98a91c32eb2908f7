/*
 * Names the two axes along which a layout can arrange its items.
 */
package com.obvimex.chimp.ui.model;

public enum LayoutDirection {
    VERTICAL,
    HORIZONTAL;
}
