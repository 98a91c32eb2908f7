/*
 * Holds one process-wide Otto event bus, returned to every getBus caller.
 */
package com.obvimex.chimp.events;

import com.squareup.otto.Bus;

import javax.inject.Singleton;

@Singleton
public final class BusProvider {
    private static final Bus bus = new Bus();

    public static Bus getBus() {
        return bus;
    }
}
