// Stand-in for ExoPlayer r1's Util (com.google.android.exoplayer.util), which is not served.
package com.google.android.exoplayer.util;

import java.util.List;

public final class Util {
    /** The list as an array. */
    public static int[] a(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }
}
