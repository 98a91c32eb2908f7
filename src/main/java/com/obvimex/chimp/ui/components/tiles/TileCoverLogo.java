/*
 * Text component that shows a fixed token string in white and resizes through TileCoverLogo$1
 * whenever its tileSize prop, small by default, changes.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.props.Prop;

public class TileCoverLogo extends VesselText {
    public final Prop<TileSize> tileSize = new Prop<>(TileSize.SMALL);

    @Override
    protected void onInit() {
        super.onInit();
        view.setTextColor(getColor(R.color.vessel_white));
        textProp.setValue("{bison_Vessel_Full}");
    }

    @Override
    protected void onBind() {
        super.onBind();
        subscribeOnce("tileSize", tileSize.observe(), new TileCoverLogo$1(this));
    }
}
