/*
 * Immutable two-value holder emitted by RxUtil.zipToTuple2, with a shared creator function and a
 * factory method.
 */
package com.obvimex.chimp.util;

import rx.functions.Func2;

public class Tuple2<T1, T2> {
    public final T1 first;
    public final T2 second;

    public Tuple2(T1 first, T2 second) {
        super();
        this.first = first;
        this.second = second;
    }

    /*
     * Zip function that combines two values into a Tuple2.
     */
    public static <T1, T2> Func2<T1, T2, Tuple2<T1, T2>> creator() {
        return (Func2) new Tuple2Creator();
    }

    public static <T1, T2> Tuple2<T1, T2> of(T1 first, T2 second) {
        // Lets the compiler infer both type arguments from the values.
        return new Tuple2<>(first, second);
    }
}
