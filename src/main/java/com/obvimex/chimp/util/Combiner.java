/*
 * Wraps a two-argument combiner and casts its result to Observable, so zipWith2 can flatten those
 * Observables with switchMap.
 */
package com.obvimex.chimp.util;

import rx.Observable;
import rx.functions.Func2;

final class Combiner implements Func2 {
    final Func2 combiner;

    Combiner(Func2 combiner) {
        super();
        this.combiner = combiner;
    }

    @Override
    public Observable call(Object t1, Object t2) {
        return (Observable) combiner.call(t1, t2);
    }
}
