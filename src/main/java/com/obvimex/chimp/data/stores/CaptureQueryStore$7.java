/*
 * Pages through the replies of one seed for fetchReplies and leaves the choice of endpoint to the
 * store's requestReplyFeed.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.community.CaptureReplyFeedResponse;
import com.obvimex.chimp.data.api.model.query.CaptureReplyFeedQuery;
import com.obvimex.chimp.data.api.model.query.PaginatedQuery;
import com.obvimex.chimp.rx.PaginatedFetchable;

import rx.Observable;

class CaptureQueryStore$7 extends PaginatedFetchable<CaptureReplyFeedResponse> {
    CaptureQueryStore$7(CaptureQueryStore store, final PaginatedQuery query, Observable observable) {
        super(query, observable);
        this.store = store;
    }

    final CaptureQueryStore store;

    @Override
    public Observable<CaptureReplyFeedResponse> fetchPage(final PaginatedQuery<CaptureReplyFeedResponse> query) {
        final CaptureReplyFeedQuery params = (CaptureReplyFeedQuery) query;
        // Because requestReplyFeed is protected, a subclass of the store can change how every page
        // here is requested; the query must be a CaptureReplyFeedQuery.
        return this.store.requestReplyFeed(params);
    }
}
