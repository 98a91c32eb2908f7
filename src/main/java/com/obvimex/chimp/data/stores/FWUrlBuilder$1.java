/*
 * Seeds a sorted map with default ad request parameters; build() rejects any __required__ value
 * still present and skips every __optional__ one, so callers must replace the required entries.
 */
package com.obvimex.chimp.data.stores;

import java.util.TreeMap;

/**
 * The request parameters common to every ad request
 */
class FWUrlBuilder$1 extends TreeMap<String, String> {
    final FWUrlBuilder owner;

    FWUrlBuilder$1(FWUrlBuilder builder) {
        super();
        owner = builder;
        put("resp", "json");
        put("csid", "__required__");
        put("caid", "__optional__");
        put("vdur", "__optional__");
        put("pvrn", "__required__");
        put("vprn", "__optional__");
        put("flags", "ssss+emcr+slcb+fbad");
    }
}
