/*
 * Event carrying one message string, fixed once at construction.
 */
package com.obvimex.chimp.events;

public class ToastEvent implements IVesselEvent {
    public final String message;

    public ToastEvent(String message) {
        this.message = message;
    }
}
