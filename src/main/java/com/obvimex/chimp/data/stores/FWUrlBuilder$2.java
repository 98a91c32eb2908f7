/*
 * Seeds a sorted map with per-slot parameters; build() overwrites the __required__ slot id for
 * each slot before serializing, so entries are written in key order.
 */
package com.obvimex.chimp.data.stores;

import java.util.TreeMap;

/**
 * The parameters sent for each display slot
 */
class FWUrlBuilder$2 extends TreeMap<String, String> {
    final FWUrlBuilder owner;

    FWUrlBuilder$2(FWUrlBuilder builder) {
        super();
        owner = builder;
        put("slid", "__required__");
        put("tpcl", "DISPLAY");
        put("ptgt", "s");
        put("prct", "image/png");
        put("w", "1");
        put("h", "1");
    }
}
