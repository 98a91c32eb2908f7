/*
 * Handles taps on the logo button, choosing between navigating home and pressing back from the
 * current values of two toolbar props.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import rx.functions.Action1;

class VesselToolbarContent$4 implements Action1 {

    final VesselToolbarContent content;

    VesselToolbarContent$4(VesselToolbarContent vesselToolbarContent) {
        this.content = vesselToolbarContent;
    }

    @Override
    public void call(Object obj) {
        handleLogoClick((MotionEvent) obj);
    }

    public void handleLogoClick(MotionEvent motionEvent) {
        // When canShowCast currently holds false, the tap is ignored before showLogo is consulted.
        if (!this.content.canShowCast.getValue().booleanValue()) {
            return;
        }
        // The props' values are read at tap time rather than observed, so a later change to a prop
        // affects only later taps.
        if (this.content.showLogo.getValue().booleanValue()) {
            // This button is just a home button
            this.content.subscribe("goHome", this.content.linkStore.observeHomeLink(), new VesselToolbarContent$4$1(this));
        } else {
            // This button becomes a back button
            this.content.getActivity().onBackPressed();
        }
    }
}
