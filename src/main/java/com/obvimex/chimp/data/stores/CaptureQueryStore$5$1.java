/*
 * Merges the replies fetched for one seed with the replies held in the store's reply state, then
 * filters the result for hidden captures. Replies in the state that belong to other seeds are
 * ignored.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.community.CaptureReply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class CaptureQueryStore$5$1 implements Func1 {

    CaptureQueryStore$5$1(CaptureQueryStore$5 parent, List newReplies) {
        this.parent = parent;
        this.replies = newReplies;
    }

    final CaptureQueryStore$5 parent;
    final List replies;

    public Observable<? extends List<CaptureReply>> mergeWithPending(List<CaptureReply> pendingReplies) {
        // Start with the state store's replies for this seed, then add the fetched replies;
        // a fetched reply replaces a stored one with the same id and moves to the end.
        LinkedHashMap<Long, CaptureReply> merged = null;

        for (int i = 0; i < pendingReplies.size(); i++) {
            final CaptureReply pendingReply = pendingReplies.get(i);
            if (pendingReply.seedId != this.parent.seedId) continue;

            // The map is created lazily, so it stays null when the state holds no reply for this
            // seed.
            if (merged == null) merged = new LinkedHashMap<>();
            merged.put(pendingReply.id, pendingReply);
        }

        final Observable<List<CaptureReply>> result;
        // With nothing to merge, the fetched list is filtered as it stands, keeping its order and
        // any repeated ids.
        if (merged == null) {
            result = CaptureQueryStore.filterHiddenFor(this.parent.store, this.replies);

        } else {
            for (int i = 0; i < this.replies.size(); i++) {
                final CaptureReply reply = (CaptureReply) this.replies.get(i);

                if (merged.containsKey(reply.id)) {
                    // Removing first is needed because put on a key already in a LinkedHashMap
                    // keeps that key's old position.
                    merged.remove(reply.id);
                }

                merged.put(reply.id, reply);
            }

            // Example for seed 7: state [A id1 seed7, B id2 seed9, C id3 seed7] and fetched [D
            // id3, E id4] give {1:A, 3:C}, then {1:A, 3:D, 4:E}, so the list is [A, D, E].
            final ArrayList<CaptureReply> finalReplies = new ArrayList<>(merged.values());
            result = CaptureQueryStore.filterHiddenFor(this.parent.store, finalReplies);
        }

        return result;
    }

    @Override
    public Object call(Object pendingReplies) {
        return mergeWithPending((List<CaptureReply>) pendingReplies);
    }
}
