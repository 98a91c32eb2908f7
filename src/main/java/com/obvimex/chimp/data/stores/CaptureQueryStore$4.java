/*
 * Pages a GenericCaptureQuery, which carries its own path and templated parameters. fetchSeeds
 * uses it as the first stage of its chain.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.PaginatedResponse;
import com.obvimex.chimp.data.api.model.query.GenericCaptureQuery;
import com.obvimex.chimp.data.api.model.query.PaginatedQuery;
import com.obvimex.chimp.rx.PaginatedFetchable;

import rx.Observable;

class CaptureQueryStore$4 extends PaginatedFetchable<PaginatedResponse> {
    CaptureQueryStore$4(CaptureQueryStore store, final PaginatedQuery query, Observable observable) {
        super(query, observable);
        this.store = store;
    }

    final CaptureQueryStore store;

    @Override
    public Observable<PaginatedResponse> fetchPage(final PaginatedQuery<PaginatedResponse> query) {
        final GenericCaptureQuery params = (GenericCaptureQuery) query;
        // Each page waits for the user profile, and flatMap issues a fresh request for every
        // profile the user store emits, not just the first.
        return this.store.userStore.observeProfile().flatMap(new CaptureQueryStore$4$1(this, params));
    }
}
