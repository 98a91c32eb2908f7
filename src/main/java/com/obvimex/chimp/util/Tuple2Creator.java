/*
 * Untyped zip function that builds a Tuple2 from two values; Tuple2.creator casts it to the
 * generic Func2.
 */
package com.obvimex.chimp.util;

import rx.functions.Func2;

final class Tuple2Creator implements Func2<Object, Object, Tuple2> {
    
    @Override
    public Tuple2 call(Object value1, Object value2) {
        return create(value1, value2);
    }

    public Tuple2 create(Object value1, Object value2) {
        return new Tuple2(value1, value2);
    }
}
