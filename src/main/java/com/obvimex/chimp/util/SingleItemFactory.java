/*
 * Wraps a factory so its item is created at most once and the same item is returned on later
 * calls, which fromSingleItemFactory relies on.
 */
package com.obvimex.chimp.util;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.functions.Func0;

class SingleItemFactory<T> implements Func0<T> {
    private final Func0<T> factory;
    private final AtomicBoolean called;
    private volatile T cachedValue;

    public SingleItemFactory(Func0<T> factory) {
        super();
        this.factory = factory;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public synchronized T call() {
        // If factory.call throws, the flag is already set, so later calls return null.
        if (called.compareAndSet(false, true)) {
            // Concurrent callers wait on the lock until this assignment finishes.
            cachedValue = factory.call();
        }

        return cachedValue;
    }
}
