/*
 * Variant of State in which the first value access also subscribes the loader, so loading begins
 * without a separate start call.
 */
package com.obvimex.chimp.ui.state;

import rx.Observable;
import rx.functions.Func0;

public class StoreState<T> extends State<T> {

    public StoreState(T initialValue, Func0<Observable<T>> loader) {
        super(initialValue, loader);
    }

    @Override
    protected void markLoading() {
        super.markLoading();
        subscribeLoader();
    }
}
