/*
 * Combines one seed's fetched reply page with the store's reply state; fetchReplies applies it
 * after CaptureQueryStore$6.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.community.CaptureReply;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class CaptureQueryStore$5 implements Func1 {

    CaptureQueryStore$5(CaptureQueryStore store, long seedId) {
        this.store = store;
        this.seedId = seedId;
    }

    final CaptureQueryStore store;
    final long seedId;

    public Observable<List<CaptureReply>> mergeReplies(List<CaptureReply> newReplies) {
        // Every value the reply state emits reruns the merge against the same fetched list, so the
        // output follows changes to the state.
        return this.store.replyState.asObservable().flatMap(new CaptureQueryStore$5$1(this, newReplies));
    }

    @Override
    public Object call(Object newReplies) {
        return mergeReplies((List<CaptureReply>) newReplies);
    }
}
