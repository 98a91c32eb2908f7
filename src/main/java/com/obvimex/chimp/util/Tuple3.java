/*
 * Immutable three-value holder emitted by RxUtil.zipToTuple3, where creator returns a
 * Tuple3Creator cast to the typed Func3.
 */
package com.obvimex.chimp.util;

import rx.functions.Func3;

public class Tuple3<T1, T2, T3> {
    public final T1 first;
    public final T2 second;
    public final T3 third;

    public Tuple3(T1 first, T2 second, T3 third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /*
     * Zip function that combines three values into a Tuple3.
     */
    public static <T1, T2, T3> Func3<T1, T2, T3, Tuple3<T1, T2, T3>> creator() {
        return (Func3) new Tuple3Creator();
    }
}
