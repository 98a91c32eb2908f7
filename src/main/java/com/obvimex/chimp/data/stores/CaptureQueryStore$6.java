/*
 * Unwraps a reply-feed page from CaptureQueryStore$7 into its captureReplies list. fetchReplies
 * then passes that list to CaptureQueryStore$5 to merge with the reply state.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.api.model.community.CaptureReplyFeedResponse;

import java.util.List;

import rx.functions.Func1;

class CaptureQueryStore$6 implements Func1 {
    CaptureQueryStore$6(CaptureQueryStore store) {
        this.store = store;
    }

    final CaptureQueryStore store;

    public List<CaptureReply> extractReplies(CaptureReplyFeedResponse response) {
        return response.captureReplies;
    }

    @Override
    public Object call(Object response) {
        return extractReplies((CaptureReplyFeedResponse) response);
    }
}
