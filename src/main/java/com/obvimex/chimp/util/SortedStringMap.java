package com.obvimex.chimp.util;

import java.util.TreeMap;

/**
 *  A map of strings whose keys are kept in sorted order.
 */
public class SortedStringMap extends TreeMap<String,String> {
    public SortedStringMap() {
        // Orders keys by the null-tolerant comparator below.
        super(new SortedStringMap$1());
    }
}
