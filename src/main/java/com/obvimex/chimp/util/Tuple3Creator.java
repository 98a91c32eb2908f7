/*
 * Untyped zip function that builds a Tuple3 from three values in order; Tuple3.creator casts it to
 * the generic Func3.
 */
package com.obvimex.chimp.util;

import rx.functions.Func3;

final class Tuple3Creator implements Func3<Object, Object, Object, Tuple3> {
    
    @Override
    public Tuple3 call(Object value1, Object value2, Object value3) {
        return create(value1, value2, value3);
    }

    public Tuple3 create(Object value1, Object value2, Object value3) {
        return new Tuple3(value1, value2, value3);
    }
}
