/*
 * Takes a seed-type profile feed page from CaptureQueryStore$13 and hands on its captureSeeds list
 * unchanged; paginateSeeds then passes that list to CaptureQueryStore$11 for hiding.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.community.CaptureReplyFeedResponse;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;

import java.util.List;

import rx.functions.Func1;

class CaptureQueryStore$12 implements Func1 {
    CaptureQueryStore$12(CaptureQueryStore store) {
        this.store = store;
    }

    final CaptureQueryStore store;

    public List<CaptureSeed> extractSeeds(CaptureReplyFeedResponse x) {
        return x.captureSeeds;
    }

    @Override
    public Object call(Object x) {
        return extractSeeds((CaptureReplyFeedResponse) x);
    }
}
