package com.obvimex.chimp.core.util;

import java.util.Arrays;

/**
 * A fixed group of values that compares and hashes by its values, for use as a key.
 */
public final class Tuple {
    private final Object[] values;

    private Tuple(Object... values) {
        // The array comes only from the factories below. Values must not change while the tuple is
        // a map key, because equality follows them.
        this.values = values;
    }

    public static Tuple pair(Object first, Object second) {
        return new Tuple(first, second);
    }

    public static Tuple triple(Object first, Object second, Object third) {
        return new Tuple(first, second, third);
    }

    @Override
    public boolean equals(Object o) {
        // Elements are compared with equals, so a pair never equals a triple.
        return this == o || o instanceof Tuple && Arrays.equals(values, ((Tuple) o).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
