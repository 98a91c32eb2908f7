/*
 * Rx action that switches the logo button's text between two icon strings on each showLogo
 * emission.
 */
package com.obvimex.chimp.ui.components;

import rx.functions.Action1;

class VesselToolbarContent$2 implements Action1 {

    final VesselToolbarContent content;

    VesselToolbarContent$2(VesselToolbarContent vesselToolbarContent) {
        this.content = vesselToolbarContent;
    }

    @Override
    public void call(Object obj) {
        setLogoIcon((Boolean) obj);
    }

    public void setLogoIcon(Boolean showLogo) {
        // true picks the first string and false the second; VesselToolbarContent$4 reads the same
        // prop to choose between going home and going back.
        this.content.logoButton.setText(showLogo.booleanValue() ? "{bison_Vessel_icon}" : "{bison_icon_back}");
    }
}
