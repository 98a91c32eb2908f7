package com.obvimex.chimp.core.component;

import java.util.Arrays;

/**
 * Helps the generated views read their attributes: obtainStyledAttributes needs the attribute ids
 * in ascending order.
 */
public final class ArrayHelper {

    /**
     * Only static helpers here, so there are no instances.
     */
    private ArrayHelper() { }

    /**
     * Sorts ids ascending in place and sets indices[i] to the position that the i-th id of the
     * original order has in the sorted array.
     */
    public static void sortWithIndices(int[] ids, int[] indices) {
        // The copy keeps the original order, so each id can be looked up after the sort.
        int[] original = ids.clone();
        Arrays.sort(ids);
        for (int i = 0; i < original.length; i++) {
            // For example, ids {30, 10, 20} become {10, 20, 30} and indices become {2, 0, 1}.
            indices[i] = Arrays.binarySearch(ids, original[i]);
        }
    }
}
