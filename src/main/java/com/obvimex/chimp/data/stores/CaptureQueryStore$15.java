/*
 * Maps each value from the reply view-count request to true, so fetchReplyStatus emits true once
 * per response.
 */
package com.obvimex.chimp.data.stores;

import rx.functions.Func1;

class CaptureQueryStore$15 implements Func1 {
    CaptureQueryStore$15(CaptureQueryStore store) {
        this.store = store;
    }

    final CaptureQueryStore store;

    public Boolean acknowledgeReplyDelete(String s) {
        return true;
    }

    @Override
    public Object call(Object s) {
        return acknowledgeReplyDelete((String) s);
    }
}
