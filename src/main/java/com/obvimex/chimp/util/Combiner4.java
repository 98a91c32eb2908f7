/*
 * Wraps a four-argument combiner and casts its result to Observable for zipWith4; a result of
 * another type fails with ClassCastException at the cast.
 */
package com.obvimex.chimp.util;

import rx.Observable;
import rx.functions.Func4;

final class Combiner4 implements Func4<Object, Object, Object, Object, Observable> {
    
    final Func4 combiner4;

    Combiner4(Func4 combiner4) {
        super();
        this.combiner4 = combiner4;
    }

    @Override
    public Observable call(Object t1, Object t2, Object t3, Object t4) {
        return (Observable) combiner4.call(t1, t2, t3, t4);
    }
}
