/*
 * A link that opens no screen: its title is fixed, and each getEvent call returns a new
 * LogoutEvent.
 */
package com.obvimex.chimp.ui.model.links;

import com.obvimex.chimp.events.IVesselEvent;
import com.obvimex.chimp.events.LogoutEvent;

public class LogoutLink extends Link {
    @Override
    public String getTitle() {
        return "Log Out";
    }

    @Override
    public IVesselEvent getEvent() {
        return new LogoutEvent();
    }
}
