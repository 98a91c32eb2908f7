/*
 * Rx action that shows the cast button while the Boolean from castStore.isCastAvailable() is true,
 * and removes it from layout while it is false.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import rx.functions.Action1;

class VesselToolbarContent$3 implements Action1 {

    final VesselToolbarContent content;

    VesselToolbarContent$3(VesselToolbarContent vesselToolbarContent) {
        this.content = vesselToolbarContent;
    }

    @Override
    public void call(Object obj) {
        setCastVisibility((Boolean) obj);
    }

    public void setCastVisibility(Boolean canShowCast) {
        this.content.castButton.setVisibility(canShowCast.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
