/*
 * Returns the value only when the flag is true; false or null give null.
 */
package com.obvimex.chimp.util;

import rx.functions.Func2;

final class ValueIfTrue implements Func2<Boolean, Object, Object> {
    @Override
    public Object call(Boolean whether, Object value) {
        return whether != null && whether ? value : null;
    }
}
