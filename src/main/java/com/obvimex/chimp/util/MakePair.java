/*
 * Combines the two latest values into an Android Pair for RxUtil.zipToPair.
 */
package com.obvimex.chimp.util;

import android.util.Pair;

import rx.functions.Func2;

final class MakePair implements Func2<Object, Object, Pair> {
    @Override
    public Pair call(Object o1, Object o2) {
        return Pair.create(o1, o2);
    }
}
