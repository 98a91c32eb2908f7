/*
 * Wraps a three-argument combiner and casts its result to Observable for zipWith3, which then
 * switches to the latest returned Observable.
 */
package com.obvimex.chimp.util;

import rx.Observable;
import rx.functions.Func3;

final class Combiner3 implements Func3<Object, Object, Object, Observable> {
    
    final Func3 combiner3;

    Combiner3(Func3 combiner3) {
        super();
        this.combiner3 = combiner3;
    }

    @Override
    public Observable call(Object t1, Object t2, Object t3) {
        return (Observable) combiner3.call(t1, t2, t3);
    }
}
