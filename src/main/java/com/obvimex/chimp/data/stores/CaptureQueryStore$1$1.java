/*
 * For each value it receives, requests the ten newest reply captures from the profile feed and
 * maps the response through CaptureQueryStore$1$1$1.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.community.CaptureReply;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class CaptureQueryStore$1$1 implements Func1 {
    CaptureQueryStore$1$1(CaptureQueryStore$1 parent) {
        this.parent = parent;
    }

    final CaptureQueryStore$1 parent;

    public Observable<? extends List<CaptureReply>> fetchNewestReplies(Long f) {
        // Sort "-created_at" orders newest first, a null cursor asks for the first page, and the
        // network store wraps the call in its retry handling.
        return this.parent.store.networkStore.retryOnNetwork(
            this.parent.store.captureService.getProfileCaptures(
                "-created_at", 10, null, "reply")).flatMap(new CaptureQueryStore$1$1$1(this));
    }

    @Override
    public Object call(Object f) {
        return fetchNewestReplies((Long) f);
    }
}
