/*
 * Rx action that shows or hides the toolbar's menu button from each Boolean that the showMenu prop
 * emits.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import rx.functions.Action1;

class VesselToolbarContent$1 implements Action1 {

    final VesselToolbarContent content;

    VesselToolbarContent$1(VesselToolbarContent vesselToolbarContent) {
        this.content = vesselToolbarContent;
    }

    @Override
    public void call(Object obj) {
        setMenuVisibility((Boolean) obj);
    }

    public void setMenuVisibility(Boolean showMenu) {
        // GONE frees the button's layout space, and measureContent only counts the button while it
        // is VISIBLE; a null value would throw on unboxing.
        this.content.menuButton.setVisibility(showMenu.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
