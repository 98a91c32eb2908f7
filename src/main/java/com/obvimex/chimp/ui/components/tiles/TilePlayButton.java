/*
 * Renders the play icon as a Button-backed text component. It uses the vessel_white_50 colour, a
 * braced icon token as its text, and no minimum size, padding or background. On every tileSize
 * change, it converts the size's play icon value to pixels and stores it in lineSpacing.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.components.TextCore;
import com.obvimex.chimp.ui.props.Prop;

public class TilePlayButton extends TextCore<Button> {

    public final Prop<TileSize> tileSize = new Prop<>(TileSize.SMALL);

    @Override
    protected void onInit() {

        super.onInit();

        view.setTextColor(ContextCompat.getColor(getContext(), R.color.vessel_white_50));

        textProp.setValue("{bison_icon_circle_play}");

        // TextView's minimum width and height and View's minimum width and height are separate
        // limits. All four are set to zero so that only the content decides the button's size.
        view.setMinWidth(0);
        view.setMinHeight(0);
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);

        setPadding(0);

        clearBackground();

    }

    @Override
    protected void onBind() {

        super.onBind();

        subscribeOnce(
                "tileSize",
                tileSize.observe(),
                tileSize -> lineSpacing.setValue(dpToPixels(tileSize.values.playIconSize))
        );

    }

}
