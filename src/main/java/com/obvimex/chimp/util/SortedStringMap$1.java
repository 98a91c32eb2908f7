package com.obvimex.chimp.util;

import java.util.Comparator;

class SortedStringMap$1 implements Comparator{

    @Override
    public int compare(Object obj, Object obj1) {
        return compareNullSafe((String) obj, (String) obj1);
    }

    // Equal references give 0, null sorts before any string, otherwise natural string order.
    public int compareNullSafe(String s, String s2) {
        // Null equals only null, so a null key is stored once and can be found again.
        return s == s2 ? 0 : (s == null ? -1 : (s2 == null ? 1 : s.compareTo(s2)));
    }

}
