/*
 * Fieldless marker event implementing IVesselEvent; nothing to set or read.
 */
package com.obvimex.chimp.events;

public class MenuEvent implements IVesselEvent {
}
