/*
 * Event carrying the player adapter for a preroll ad slot that is to be played.
 */
package com.obvimex.chimp.events;

import com.obvimex.chimp.ads.AdSlotPlayer;

public class PlayPrerollSlotEvent implements IVesselEvent {
    public AdSlotPlayer adSlotPlayer;

    public PlayPrerollSlotEvent (AdSlotPlayer adSlotPlayer) {
        this.adSlotPlayer = adSlotPlayer;
    }
}
