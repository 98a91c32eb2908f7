/*
 * Turns each item from the menu button's touch stream into a new MenuEvent posted on the toolbar's
 * eventStore; the MotionEvent's contents are never examined.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import com.obvimex.chimp.events.MenuEvent;

import rx.functions.Action1;

class VesselToolbarContent$5 implements Action1 {

    final VesselToolbarContent content;

    VesselToolbarContent$5(VesselToolbarContent vesselToolbarContent) {
        this.content = vesselToolbarContent;
    }

    @Override
    public void call(Object obj) {
        handleMenuClick((MotionEvent) obj);
    }

    public void handleMenuClick(MotionEvent motionEvent) {
        ((VesselToolbarContent) this.content).eventStore.post(new MenuEvent());
    }
}
