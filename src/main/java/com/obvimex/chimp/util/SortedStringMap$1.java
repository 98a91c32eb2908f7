package com.obvimex.chimp.util;

import java.util.Comparator;

class SortedStringMap$1 implements Comparator{

    @Override
    public int compare(Object obj, Object obj1) {
        return compareNullSafe((String) obj, (String) obj1);
    }

    // Equal references give 0, a single null gives -1, otherwise natural string order.
    public int compareNullSafe(String s, String s2) {
        // Null is never equal to anything, so a null key can be inserted repeatedly and never
        // found again.
        return s == s2 ? 0 : ((s == null || s2 == null) ? -1 : s.compareTo(s2));
    }

}
