/*
 * For each pairing of the enabled flag with the shared buffer in bufferWhenEnabled, decides
 * whether to emit the queued items as one list.
 */
package com.obvimex.chimp.util;

import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;

import rx.Observable;
import rx.functions.Func2;

final class DrainIfEnabled implements Func2 {
    
    @Override
    public Observable call(Object enabled, Object buffer) {
        return drainIfEnabled((Boolean) enabled, (LinkedBlockingQueue) buffer);
    }

    public Observable drainIfEnabled(Boolean enabled, LinkedBlockingQueue buffer) {
        // Null or false keeps the items queued until a later true value.
        if (enabled == null || !enabled) {
            return Observable.empty();
        } else {
            // Return the contents of the buffer that have been waiting to emit
            LinkedList items = new LinkedList();
            // drainTo moves every queued item out, e.g. three queued items emit one list of three
            // and leave the queue empty.
            int count = buffer.drainTo(items);

            return count == 0 ?
                    Observable.empty() :
                    Observable.just(items);
        }
    }
}
