package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.community.CaptureReply;

import java.util.List;

import rx.Observable;
import rx.functions.Func0;

/**
 * Supplies the loader for replyState.
 */
class CaptureQueryStore$1 implements Func0 {
    CaptureQueryStore$1(CaptureQueryStore store) {
        this.store = store;
    }

    final CaptureQueryStore store;

    public Observable<List<CaptureReply>> loadReplies() {
        // Reload the newest replies from the profile feed each time the capture upload store emits.
        return this.store.captureUploadStore.getLastActivity().flatMap(new CaptureQueryStore$1$1(this));
    }

    @Override
    public Object call() {
        return loadReplies();
    }
}
