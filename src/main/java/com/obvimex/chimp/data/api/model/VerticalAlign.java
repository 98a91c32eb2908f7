/*
 * Lists vertical alignments, with unknown ahead of top, middle and bottom.
 */
package com.obvimex.chimp.data.api.model;

public enum VerticalAlign {
    unknown, top, middle, bottom
}
