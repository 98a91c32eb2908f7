/*
 * Scan step for pairConsecutive that moves the newest value into second, e.g. (null, null) then 5
 * gives (null, 5), then 7 gives (5, 7).
 */
package com.obvimex.chimp.util;

import android.util.Pair;

import rx.functions.Func2;

final class ShiftPair implements Func2<Pair, Object, Pair> {

    @Override
    public Pair call(Pair pair, Object nextValue) {
        return shiftPair(pair, nextValue);
    }

    public Pair shiftPair(Pair pair, Object nextValue) {
        return new Pair(pair.second, nextValue);
    }
}
