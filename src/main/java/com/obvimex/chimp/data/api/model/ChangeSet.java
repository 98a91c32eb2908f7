package com.obvimex.chimp.data.api.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Records pending additions and removals keyed by unique id and overlays them onto a list. The
 * latest operation on an id wins, so adding and then removing the same id leaves only the removal.
 */
public class ChangeSet<T extends IHasUniqueId> {
    LinkedHashMap<Long, T> additions = new LinkedHashMap<>();
    LinkedHashMap<Long, T> removals = new LinkedHashMap<>();

    public void add(T thing) {
        Long thingId = thing.getUniqueId();
        removals.remove(thingId);
        // Removing before put moves a re-added id to the end of insertion order, which apply
        // reverses to the front.
        additions.remove(thingId); // Get rid of in the case of duplicate adds

        // Insert adds at the start of the sequence
        additions.put(thingId, thing);
    }

    public void remove(T thing) {
        Long thingId = thing.getUniqueId();
        removals.remove(thingId);
        additions.remove(thingId); // Get rid of in case it was a previous add

        removals.put(thingId, thing);
    }

    public List<T> apply(List<T> things) {
        // The capacity is only a size hint; Math.max keeps it from going negative when removals
        // outnumber everything else.
        List<T> newSequence = new ArrayList<>(Math.max(0, things.size() + additions.size() - removals.size()));

        if (additions.size() > 0) {
            // With adds A, B, C in that order, the output starts C, B, A.
            ArrayList<T> adds = new ArrayList<T>(additions.values());

            // Reverse so the most recent addition comes first
            Collections.reverse(adds);
            newSequence.addAll(adds);
        }

        for (int i = 0; i < things.size(); i++) {
            T thing = things.get(i);
            Long thingId = thing.getUniqueId();
            // Items already in additions are skipped because they were placed at the front, so an
            // id is never listed twice. Duplicate ids within things itself are kept.
            if (!additions.containsKey(thingId) && !removals.containsKey(thingId)) {
                newSequence.add(thing);
            }
        }

        return newSequence;
    }
}
