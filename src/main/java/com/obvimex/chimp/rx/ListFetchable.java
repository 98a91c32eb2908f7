/*
 * A Fetchable of lists with operators that each return a new ListFetchable wrapping this one. In
 * the wrapper, start, fetchMore and hasMore delegate to the owner. Its fetchFromSource takes the
 * owner's fetch(), moves to the computation scheduler and applies a switchMap or a Transformer.
 * map and flatMapEach are built on flatMap.
 */
package com.obvimex.chimp.rx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class ListFetchable<T> extends Fetchable<List<T>> {

    /**
     * Same as flatMap except that fetch() is overridden to call fetchFromSource directly, so the
     * Cacher is bypassed and each call builds a new chain.
     */
    public <TDest> ListFetchable<TDest> flatMapUncached(final Func1<List<T>, Observable<List<TDest>>> mapper) {
        final ListFetchable owner = this;
        return new ListFetchable<TDest>() {
            @Override
            public void start() {
                owner.start();
            }

            @Override
            public void fetchMore() {
                owner.fetchMore();
            }

            @Override
            public boolean hasMore() {
                return owner.hasMore();
            }

            @Override
            protected Observable<List<TDest>> fetchFromSource() {
                // switchMap drops the mapping of an earlier list when the owner emits a new one,
                // so only the latest list's result goes on.
                return owner.fetch().observeOn(Schedulers.computation()).switchMap(mapper);
            }

            @Override
            public Observable<List<TDest>> fetch() {
                return fetchFromSource();
            }
        };
    }

    /**
     * fetch() is not overridden here, so subscribers get the chain held by the wrapper's Cacher.
     */
    public <TDest> ListFetchable<TDest> flatMap(final Func1<List<T>, Observable<List<TDest>>> mapper) {
        final ListFetchable owner = this;
        return new ListFetchable<TDest>() {
            @Override
            public void start() {
                owner.start();
            }

            @Override
            public void fetchMore() {
                owner.fetchMore();
            }

            @Override
            public boolean hasMore() {
                return owner.hasMore();
            }

            @Override
            protected Observable<List<TDest>> fetchFromSource() {
                return owner.fetch().observeOn(Schedulers.computation()).switchMap(mapper);
            }
        };
    }

    /**
     * The transformer works on the whole stream of lists rather than on one list at a time.
     */
    public <TDest> ListFetchable<TDest> compose(final Observable.Transformer<List<T>, List<TDest>> transformer) {
        final ListFetchable owner = this;
        return new ListFetchable<TDest>() {
            @Override
            public void start() {
                owner.start();
            }

            @Override
            public void fetchMore() {
                owner.fetchMore();
            }

            @Override
            public boolean hasMore() {
                return owner.hasMore();
            }

            @Override
            protected Observable<List<TDest>> fetchFromSource() {
                return owner.fetch().observeOn(Schedulers.computation()).compose(transformer);
            }
        };
    }

    public <TDest> ListFetchable<TDest> map(final Func1<T, TDest> mapper) {
        return flatMap(new Func1<List<T>, Observable<List<TDest>>>() {
            @Override
            public Observable<List<TDest>> call(final List<T> src) {
                final Observable<List<TDest>> result;
                // A null list maps to an empty list rather than failing.
                if (src == null) {
                    result = Observable.just(Collections.<TDest>emptyList());
                } else {
                    // Output keeps the source order, one mapped item per source item.
                    final List<TDest> dest = new ArrayList<>(src.size());
                    for (final T item : src) {
                        dest.add(mapper.call(item));
                    }
                    result = Observable.just(dest);
                }
                return result;
            }
        });
    }

    /**
     * Concatenates each item's list in order; for example [a, b] with a→[1, 2] and b→[] gives [1,
     * 2].
     */
    public <TDest> ListFetchable<TDest> flatMapEach(final Func1<T, List<TDest>> mapper) {
        return flatMap(new Func1<List<T>, Observable<List<TDest>>>() {
            @Override
            public Observable<List<TDest>> call(final List<T> source) {
                final List<TDest> dest = new LinkedList<>();
                for (final T item : source) {
                    dest.addAll(mapper.call(item));
                }
                return Observable.just(new ArrayList<TDest>(dest));
            }
        });
    }
}
