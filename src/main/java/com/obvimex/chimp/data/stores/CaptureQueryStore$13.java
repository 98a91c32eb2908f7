/*
 * Pages through the profile capture feed restricted to seeds, and paginateSeeds chains it with
 * CaptureQueryStore$12 and CaptureQueryStore$11. It mirrors CaptureQueryStore$10 except for the
 * type argument.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.community.CaptureReplyFeedResponse;
import com.obvimex.chimp.data.api.model.query.CaptureReplyFeedQuery;
import com.obvimex.chimp.data.api.model.query.PaginatedQuery;
import com.obvimex.chimp.rx.PaginatedFetchable;

import rx.Observable;

class CaptureQueryStore$13 extends PaginatedFetchable<CaptureReplyFeedResponse> {
    CaptureQueryStore$13(CaptureQueryStore store, final PaginatedQuery query, Observable observable) {
        super(query, observable);
        this.store = store;
    }

    final CaptureQueryStore store;

    @Override
    public Observable<CaptureReplyFeedResponse> fetchPage(final PaginatedQuery<CaptureReplyFeedResponse> query) {
        // The cast requires a CaptureReplyFeedQuery even though the page holds seeds, since that
        // class carries the sort, limit and cursor used below.
        final CaptureReplyFeedQuery params = (CaptureReplyFeedQuery) query;
        return this.store.networkStore.retryOnNetwork(
            this.store.captureService.getProfileCaptures(
                    params.sort, params.limit, params.cursor, "seed"));
    }
}
