package com.xotik.broccoli.base;

import java.util.ArrayList;

/**
 * Stand-in for the unserved library's list type: a list of items.
 */
public class ItemList<T> extends ArrayList<T> {
    public ItemList() {
    }

    public ItemList(int capacity) {
        super(capacity);
    }
}
