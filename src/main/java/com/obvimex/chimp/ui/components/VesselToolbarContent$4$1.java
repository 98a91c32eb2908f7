/*
 * Rx action that forwards each NavigationLink from the home-link stream to the toolbar component's
 * eventStore.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.model.links.NavigationLink;

import rx.functions.Action1;

class VesselToolbarContent$4$1 implements Action1 {

    final VesselToolbarContent$4 logoClick;

    VesselToolbarContent$4$1(VesselToolbarContent$4 vesselToolbarContent$4) {
        this.logoClick = vesselToolbarContent$4;
    }

    @Override
    public void call(Object obj) {
        postNavigation((NavigationLink) obj);
    }

    /**
     * Reaches the toolbar through the content field of the enclosing logo-click handler, so every
     * link emitted while the goHome subscription lives is posted.
     */
    public void postNavigation(NavigationLink navigationLink) {
        ((VesselToolbarContent) this.logoClick.content).eventStore.post(navigationLink);
    }
}
