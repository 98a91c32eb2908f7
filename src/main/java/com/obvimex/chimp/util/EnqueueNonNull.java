/*
 * Accumulator for scan in bufferWhenEnabled that adds each non-null item to the same queue and
 * returns that queue, so every emission is the shared buffer.
 */
package com.obvimex.chimp.util;

import java.util.concurrent.LinkedBlockingQueue;

import rx.functions.Func2;

final class EnqueueNonNull implements Func2 {
    
    @Override
    public LinkedBlockingQueue call(Object thisQueue, Object value) {
        return enqueueNonNull((LinkedBlockingQueue) thisQueue, value);
    }

    public LinkedBlockingQueue enqueueNonNull(LinkedBlockingQueue thisQueue, Object value) {
        if (value != null) {
            thisQueue.add(value);
        }
        return thisQueue;
    }
}
