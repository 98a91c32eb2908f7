/*
 * Empty marker interface shared by the event classes and the enum.
 */
package com.obvimex.chimp.events;

public interface IVesselEvent {
}
