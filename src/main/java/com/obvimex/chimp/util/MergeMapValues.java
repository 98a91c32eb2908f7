/*
 * Merges the latest Maps from several streams into one new ArrayMap, skipping nulls; later maps
 * win, e.g. {a=1} then {a=2} gives {a=2}.
 */
package com.obvimex.chimp.util;

import android.support.v4.util.ArrayMap;

import java.util.Map;

import rx.functions.FuncN;

final class MergeMapValues implements FuncN<Map> {
    
    @Override
    public Map call(Object... values) {
        Map mapToMerge = new ArrayMap();
        for (Object value : values) {
            if (value != null) {
                Map map = (Map) value;
                mapToMerge.putAll(map);
            }
        }
        return mapToMerge;
    }
}
