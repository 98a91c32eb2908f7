/*
 * Styles a one-line text view to look like an empty input field, using the shared input font,
 * background, placeholder colour, text size, padding and height.
 */
package com.obvimex.chimp.ui.components.forms;

import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.components.TextCore;

public class InputLabel extends TextCore<AppCompatTextView> {

    @Override
    protected void onInit() {
        super.onInit();
        fontProp.setValue(VesselFont.ms300);
        setMaxLines(1);
        setBackgroundColorAlpha(R.color.vessel_input_background);
        setTextColorRes(R.color.vessel_input_placeholder_text);
        setTextSizePx(getResources().getDimensionPixelSize(R.dimen.input_text_size));
        setVerticalPadding(getResources().getDimensionPixelSize(R.dimen.input_vertical_padding));
        setHorizontalPadding(getResources().getDimensionPixelSize(R.dimen.input_horizontal_padding));
        view.setGravity(Gravity.CENTER_VERTICAL);
        // TextView.setMinHeight and View.setMinimumHeight are separate height floors, so both are
        // set to the input field height.
        view.setMinHeight(getResources().getDimensionPixelSize(R.dimen.input_field_height));
        view.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.input_field_height));
    }
}
