/*
 * Filter predicate for RxUtil.nonNullItems that keeps an item only when it is not null.
 */
package com.obvimex.chimp.util;

import rx.functions.Func1;

final class IsPresent implements Func1<Object, Boolean> {
    
    @Override
    public Boolean call(Object value) {
        return isPresent(value);
    }

    public Boolean isPresent(Object value) {
        return value != null;
    }
}
