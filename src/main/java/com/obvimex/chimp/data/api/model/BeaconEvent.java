/*
 * Pairs an event name with its string parameters; the constructor stores the given map reference
 * as it is.
 */
package com.obvimex.chimp.data.api.model;

import java.util.Map;

public class BeaconEvent {
    public final String name;
    public final Map<String, String> params;
    public BeaconEvent(final String name, final Map<String, String> params) {
        this.name = name;
        this.params = params;
    }
}
