/*
 * Event holding one focus flag, set at construction but left mutable.
 */
package com.obvimex.chimp.events;

public class WindowFocusChangedEvent implements IVesselEvent {

    public boolean focused;


    public WindowFocusChangedEvent(boolean focused) {
        this.focused = focused;
    }
}
