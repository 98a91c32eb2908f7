/*
 * Loads a paginated query page by page and exposes the loaded responses as a list. resultsSubject
 * holds the list of QueryResult entries so far. queryResults() switchMaps each new list into a
 * chain that fetches, via fetchPage, any entry without a response, collects the entries and
 * updates hasMoreFlag from the last one. start() resets to a single entry for the root query,
 * after initialSource emits if one is given. fetchMore appends an entry for the last page's
 * nextQuery, and getItems keeps only loaded responses.
 */
package com.obvimex.chimp.rx;

import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.data.api.model.query.PaginatedQuery;
import com.obvimex.chimp.util.SubscriptionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public abstract class PaginatedFetchable<T> extends ListFetchable<T> {
    final PaginatedQuery<T> query;

    private final SubscriptionManager subscriptions;
    private final Cacher cacher;
    private final Observable<?> initialSource;
    /**
     * Each emission is the full list of page entries; a BehaviorSubject also hands its latest list
     * to new subscribers.
     */
    BehaviorSubject<List<QueryResult<T>>> resultsSubject;
    /**
     * True until the last entry has a response and no nextQuery.
     */
    AtomicBoolean hasMoreFlag;

    // Loads the first page of a query that has no response yet; already loaded results pass through
    protected Func1<QueryResult<T>, Observable<QueryResult<T>>> queryTransform = new Func1<QueryResult<T>, Observable<QueryResult<T>>>() {
        @Override
        public Observable<QueryResult<T>> call(final QueryResult<T> result) {
            return result.response == null
                    ? fetchPage(result.query).take(1).map(new Func1<T, QueryResult<T>>() {
                @Override
                public QueryResult<T> call(final T response) {
                    return result.withResponse(response);
                }
            })
                    : Observable.just(result);
        }
    };

    public PaginatedFetchable(final PaginatedQuery<T> query, final Observable<?> initialSource) {
        this.query = query;
        this.subscriptions = new SubscriptionManager(Schedulers.io(), getClass());
        this.cacher = new Cacher();

        this.resultsSubject = BehaviorSubject.create();
        this.hasMoreFlag = new AtomicBoolean(true);
        this.initialSource = initialSource;

        // start() runs last, after every field it uses has been assigned.
        start();
    }

    public abstract Observable<T> fetchPage(final PaginatedQuery<T> query);

    @Override
    public void start() {
        hasMoreFlag.set(true);
        // Cancels an in-flight fetchMore and any earlier wait on initialSource, so a restart does
        // not append to the old pages.
        subscriptions.unsubscribe("fetchMore");
        subscriptions.unsubscribe("rootQuery");
        if (initialSource != null) {
            // Each emission of initialSource resets the list to the root query alone.
            subscriptions.runSafely("rootQuery", (Observable<Object>) initialSource, new Action1<Object>() {
                @Override
                public void call(final Object result) {
                    resultsSubject.onNext(Arrays.asList(new QueryResult<>(query)));
                }
            });
        } else {
            resultsSubject.onNext(Arrays.asList(new QueryResult<>(query)));
        }
    }

    protected Observable<List<T>> getItems() {
        return queryResults().map(new Func1<List<QueryResult<T>>, List<T>>() {
            @Override
            public List<T> call(final List<QueryResult<T>> results) {
                // Entries with a null response are left out, e.g. [r1, r2, unloaded] gives [r1,
                // r2].
                final List<T> responses = new ArrayList<T>(results.size());
                for (final QueryResult<T> result : results) {
                    if (result.response != null) {
                        responses.add(result.response);
                    }
                }
                return responses;
            }
        });
    }

    protected Observable<List<QueryResult<T>>> queryResults() {
        return cacher.getObservableUnexpiring("getQueriesWithResponses", new Func0<Observable<List<QueryResult<T>>>>() {
            @Override
            public Observable<List<QueryResult<T>>> call() {
                return resultsSubject.switchMap(new Func1<List<QueryResult<T>>, Observable<List<QueryResult<T>>>>() {
                    @Override
                    public Observable<List<QueryResult<T>>> call(final List<QueryResult<T>> source) {
                        // toList emits once, after the last entry's observable completes, so a
                        // list with a new page appears with that page already loaded.
                        return Observable.from(source).switchMap(queryTransform).toList();
                    }
                }).doOnNext(new Action1<List<QueryResult<T>>>() {
                    @Override
                    public void call(final List<QueryResult<T>> results) {
                        // An empty list counts as having more.
                        if (results.isEmpty()) {
                            hasMoreFlag.set(true);
                        } else {
                            final QueryResult<T> last = results.get(results.size() - 1);
                            // Example: last entry loaded with nextQuery null gives false; still
                            // unloaded, or with a nextQuery, gives true.
                            hasMoreFlag.set(last.response == null || last.nextQuery != null);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void fetchMore() {
        // On an emission whose last entry is loaded and has a nextQuery, pushes a copy of the list
        // plus one unloaded entry for that query, which queryResults then fetches.
        subscriptions.run("fetchMore", queryResults(), new Action1<List<QueryResult<T>>>() {
            @Override
            public void call(final List<QueryResult<T>> results) {
                if (!results.isEmpty()) {
                    final QueryResult<T> last = results.get(results.size() - 1);
                    if (last.response != null && last.nextQuery != null) {
                        final List<QueryResult<T>> nextResults = new ArrayList<QueryResult<T>>(results.size() + 1);
                        nextResults.addAll(results);
                        nextResults.add(new QueryResult<T>(last.nextQuery));
                        resultsSubject.onNext(nextResults);
                    }
                }
            }
        });
    }

    @Override
    public boolean hasMore() {
        return hasMoreFlag.get();
    }

    @Override
    protected Observable<List<T>> fetchFromSource() {
        return getItems();
    }

    /**
     * One page: its query, its response (null until loaded) and the next query derived from that
     * response.
     */
    static class QueryResult<T> {
        public final PaginatedQuery<T> query;
        public final T response;
        public final PaginatedQuery<T> nextQuery;

        public QueryResult(final PaginatedQuery<T> query) {
            this.query = query;
            response = null;
            nextQuery = null;
        }

        public QueryResult(final PaginatedQuery<T> query, final T response) {
            this.query = query;
            this.response = response;
            // The next query is derived once from the response, by the query itself.
            nextQuery = query.getNext(response);
        }

        public QueryResult<T> withResponse(final T response) {
            // Returns a new loaded entry and leaves this one unchanged.
            return new QueryResult<>(query, response);
        }
    }
}
