/*
 * Maps each value from the seed view-count request to true, so fetchSeedStatus emits true once per
 * response.
 */
package com.obvimex.chimp.data.stores;

import rx.functions.Func1;

class CaptureQueryStore$14 implements Func1 {
    CaptureQueryStore$14(CaptureQueryStore store) {
        this.store = store;
    }

    final CaptureQueryStore store;

    public Boolean acknowledgeSeedDelete(String s) {
        return true;
    }

    @Override
    public Object call(Object s) {
        return acknowledgeSeedDelete((String) s);
    }
}
