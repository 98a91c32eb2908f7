/*
 * Marker event with no fields; its class alone identifies it.
 */
package com.obvimex.chimp.events;

public class CommentCloseEvent implements IVesselEvent {
}
