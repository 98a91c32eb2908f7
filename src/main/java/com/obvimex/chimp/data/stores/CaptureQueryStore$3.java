/*
 * Turns a generic capture page into its seed list and, when an item was given, points every seed's
 * item field at that item. The cast requires the response to be a CaptureSeedsResponse.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.PaginatedResponse;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.api.model.community.CaptureSeedsResponse;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

class CaptureQueryStore$3 implements Func1 {

    CaptureQueryStore$3(CaptureQueryStore store, Item item) {
        this.store = store;
        this.item = item;
    }

    final CaptureQueryStore store;
    final Item item;

    public List<CaptureSeed> attachItem(PaginatedResponse response) {
        List<CaptureSeed> result = ((CaptureSeedsResponse) response).captureSeeds;
        // A missing list becomes an immutable empty list, so the loop below does nothing.
        if (result == null) result = Collections.emptyList();

        // A null item leaves each seed's existing item untouched; fetchSeeds(params) takes this
        // path.
        if (item != null) {
            for (int i = 0; i < result.size(); i++) {
                result.get(i).item = item;
            }
        }

        return result;
    }

    @Override
    public Object call(Object response) {
        return attachItem((PaginatedResponse) response);
    }
}
