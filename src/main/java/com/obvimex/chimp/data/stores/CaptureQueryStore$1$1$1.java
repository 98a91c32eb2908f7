/*
 * Turns one profile reply-feed page into its list of replies with hidden captures removed,
 * reaching the store through parent.parent.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.api.model.community.CaptureReplyFeedResponse;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class CaptureQueryStore$1$1$1 implements Func1 {
    CaptureQueryStore$1$1$1(CaptureQueryStore$1$1 parent) {
        this.parent = parent;
    }

    final CaptureQueryStore$1$1 parent;

    public Observable<? extends List<CaptureReply>> extractReplies(CaptureReplyFeedResponse r) {
        // A null response or a null reply list becomes a single empty list, which skips the
        // hidden-capture filter.
        if (r == null || r.captureReplies == null) return Observable.just(Collections.emptyList());
        return CaptureQueryStore.filterHiddenFor(this.parent.parent.store, r.captureReplies);
    }

    @Override
    public Object call(Object r) {
        // The raw argument is cast, so the upstream must emit CaptureReplyFeedResponse objects.
        return extractReplies((CaptureReplyFeedResponse) r);
    }
}
