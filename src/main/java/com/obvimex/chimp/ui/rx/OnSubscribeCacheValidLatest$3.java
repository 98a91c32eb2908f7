/*
 * Filter on the subject's values. It keeps values the validator accepts; for a rejected one it
 * also pushes the current time into timestamps, so the source is subscribed to again.
 */
package com.obvimex.chimp.ui.rx;

import rx.functions.Func1;

class OnSubscribeCacheValidLatest$3 implements Func1<Object, Boolean> {
    final OnSubscribeCacheValidLatest owner;
    OnSubscribeCacheValidLatest$3(OnSubscribeCacheValidLatest owner) {
        this.owner = owner;

    }

    @Override
    public Boolean call(Object value) {

        // The validator must return non-null, because unboxing a null Boolean throws.
        boolean valid = (Boolean) owner.validator.call(value);
        if (!valid) {
            // A new timestamp resubscribes to the source
            owner.timestamps.onNext(Long.valueOf(System.currentTimeMillis()));
        }

        return valid;
    }
}
