/*
 * Fieldless event type; only its class tells receivers what happened.
 */
package com.obvimex.chimp.events;

public class ToggleFullscreenEvent implements IVesselEvent {

}
