/*
 * Removes, in place, every capture in the wrapped list whose id is a key in the hidden map, then
 * returns that same list object.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.community.Capture;

import java.util.List;
import java.util.Map;

import rx.functions.Func1;

class CaptureQueryStore$16 implements Func1 {
    CaptureQueryStore$16(CaptureQueryStore store, List list)
    {
        super();
        this.store = store;
        this.list = list;
    }

    final CaptureQueryStore store;
    final List list;

    public List removeHidden(Map<Long, Boolean> hiddenCaptures) {
        for (int i = 0; i < this.list.size(); i++) {
            final Capture capture = (Capture) this.list.get(i);
            // Only the key matters, so an id mapped to false would still be removed.
            if (hiddenCaptures.containsKey(capture.id)) {
                // Example: ids [1, 2, 3] with 2 and 3 hidden; removing 2 at index 1 and stepping
                // back lets 3, now at index 1, be removed too, leaving [1].
                this.list.remove(i);
                // The next element moved into this index, so check it again.
                i--;
            }
        }
        return this.list;
    }

    @Override
    public Object call(Object x) {
        return removeHidden((Map<Long, Boolean>) x);
    }
}
