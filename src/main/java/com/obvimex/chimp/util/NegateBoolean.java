/*
 * Maps each Boolean to its opposite for RxUtil.negate; a null value stays null instead of failing
 * on unboxing.
 */
package com.obvimex.chimp.util;

import rx.functions.Func1;

final class NegateBoolean implements Func1<Boolean, Boolean> {

    @Override
    public Boolean call(Boolean value) {
        return negateBoolean(value);
    }

    public Boolean negateBoolean(Boolean value) {
        return value == null ?
                null :
                !value;
    }
}
