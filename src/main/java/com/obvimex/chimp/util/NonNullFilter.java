/*
 * Shared filter predicate that keeps only non-null items.
 */
package com.obvimex.chimp.util;

import rx.functions.Func1;

final class NonNullFilter implements Func1<Object, Boolean> {
    
    @Override
    public Boolean call(Object value) {
        return value != null;
    }
}
