/*
 * Base for sources that are started, paged with fetchMore and checked with hasMore. fetch() asks a
 * Cacher for an observable under the key "doFetch", building it from fetchFromSource. fetchResults
 * wraps each value fetch() emits together with this Fetchable.
 */
package com.obvimex.chimp.rx;

import com.obvimex.chimp.core.Cacher;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public abstract class Fetchable<T> {
    protected Cacher cacher = new Cacher();

    protected Fetchable() {}

    public abstract void start();
    public abstract void fetchMore();
    public abstract boolean hasMore();
    protected abstract Observable<T> fetchFromSource();

    public Observable<T> fetch() {
        return cacher.getObservableUnexpiring("doFetch", new Func0<Observable<T>>() {
            @Override
            public Observable<T> call() {
                return fetchFromSource();
            }
        });
    }

    public Observable<FetchableResult<T>> fetchResults() {
        return fetch().map(new Func1<T, FetchableResult<T>>() {
            @Override
            public FetchableResult<T> call(final T value) {
                // Each result carries the Fetchable it came from, so a receiver also holds its
                // source.
                return new FetchableResult<>(value, Fetchable.this);
            }
        });
    }
}
