/*
 * Sets up a one-line text entry field with the input fields' shared font, colours, text size,
 * padding and vertical centring.
 */
package com.obvimex.chimp.ui.components.forms;

import android.view.Gravity;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.components.VesselEditText;

/**
 * A text entry field in the input fields' look; it validates through VesselEditText's Validatable.
 */
public class InputText extends VesselEditText {

    @Override
    protected void onInit() {
        // super runs first, so these settings apply on top of VesselEditText's setup.
        super.onInit();
        fontProp.setValue(VesselFont.ms300);
        setMaxLines(1);
        setBackgroundColorAlpha(R.color.vessel_input_background);
        setTextColorRes(R.color.vessel_white);
        setHintColorRes(R.color.vessel_input_placeholder_text);
        setTextSizePx(getResources().getDimensionPixelSize(R.dimen.input_text_size));
        setVerticalPadding(getResources().getDimensionPixelSize(R.dimen.input_vertical_padding));
        setHorizontalPadding(getResources().getDimensionPixelSize(R.dimen.input_horizontal_padding));
        view.setGravity(Gravity.CENTER_VERTICAL);
        // Same height floor as the other input fields.
        view.setMinHeight(getResources().getDimensionPixelSize(R.dimen.input_field_height));
        // TextView's setMinHeight and View's setMinimumHeight are separate floors, and setting
        // both keeps either measuring path at or above the field height.
        view.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.input_field_height));
    }
}
