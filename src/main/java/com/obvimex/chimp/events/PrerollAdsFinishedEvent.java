/*
 * Marker event with no data, signalling that the preroll ads have ended.
 */
package com.obvimex.chimp.events;

public class PrerollAdsFinishedEvent implements IVesselEvent {
}
