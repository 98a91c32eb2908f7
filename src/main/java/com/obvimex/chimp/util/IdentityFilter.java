/*
 * Filter predicate that lets a Boolean stream pass only its true values.
 */
package com.obvimex.chimp.util;

import rx.functions.Func1;

final class IdentityFilter implements Func1<Boolean, Boolean> {
    
    @Override
    public Boolean call(Boolean enabled) {
        return enabled;
    }
}
