/*
 * Returns the value when the flag is false or null, otherwise null.
 */
package com.obvimex.chimp.util;

import rx.functions.Func2;

final class ValueIfFalse implements Func2<Boolean, Object, Object> {
    @Override
    public Object call(Boolean whether, Object value) {
        return whether == null || !whether ? value : null;
    }
}
