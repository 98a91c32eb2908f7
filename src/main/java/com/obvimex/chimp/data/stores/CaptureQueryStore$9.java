/*
 * Unwraps a reply-type profile page from CaptureQueryStore$10 into its captureReplies list for
 * paginateReplies, which then filters it with CaptureQueryStore$8.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.api.model.community.CaptureReplyFeedResponse;

import java.util.List;

import rx.functions.Func1;

class CaptureQueryStore$9 implements Func1 {
    CaptureQueryStore$9(CaptureQueryStore store) {
        this.store = store;
    }

    final CaptureQueryStore store;

    public List<CaptureReply> extractReplies(CaptureReplyFeedResponse x) {
        return x.captureReplies;
    }

    @Override
    public Object call(Object x) {
        return extractReplies((CaptureReplyFeedResponse) x);
    }
}
