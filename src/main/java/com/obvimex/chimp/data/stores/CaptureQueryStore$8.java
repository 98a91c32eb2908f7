/*
 * Passes each reply page from CaptureQueryStore$9 through the store's hidden-capture filter;
 * paginateReplies places it last in its chain.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.community.CaptureReply;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class CaptureQueryStore$8 implements Func1 {
    CaptureQueryStore$8(CaptureQueryStore store) {
        this.store = store;
    }

    final CaptureQueryStore store;

    public Observable<List<CaptureReply>> filterHiddenReplies(List<CaptureReply> x) {
        return CaptureQueryStore.filterHiddenFor(this.store, x);
    }

    @Override
    public Object call(Object x) {
        return filterHiddenReplies((List<CaptureReply>) x);
    }
}
