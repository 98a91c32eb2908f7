/*
 * Passes the seed list produced by CaptureQueryStore$3 through the store's hidden-capture filter;
 * fetchSeeds places it last in its chain.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class CaptureQueryStore$2 implements Func1 {

    CaptureQueryStore$2(CaptureQueryStore store) {
        this.store = store;
    }

    final CaptureQueryStore store;

    public Observable<List<CaptureSeed>> filterHiddenSeeds(List<CaptureSeed> seeds) {
        return CaptureQueryStore.filterHiddenFor(this.store, seeds);
    }

    @Override
    public Object call(Object x) {
        return filterHiddenSeeds((List<CaptureSeed>) x);
    }
}
