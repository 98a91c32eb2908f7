/*
 * The same pass-through is used by the switchMap in zipWith3, which subscribes only to the newest
 * combined Observable.
 */
package com.obvimex.chimp.util;

import rx.Observable;
import rx.functions.Func1;

final class IdentityObservable3 implements Func1<Observable, Observable> {
    
    @Override
    public Observable call(Observable observable) {
        return observable;
    }
}
