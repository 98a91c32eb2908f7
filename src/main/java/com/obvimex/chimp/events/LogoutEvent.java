/*
 * Carries no data, so only its type distinguishes this event.
 */
package com.obvimex.chimp.events;

public class LogoutEvent implements IVesselEvent {
}
