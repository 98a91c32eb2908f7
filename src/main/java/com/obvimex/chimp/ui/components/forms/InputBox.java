/*
 * Styles a stack layout as a form input container, giving it 15dp side padding, the input
 * background colour and a resource-defined maximum width.
 */
package com.obvimex.chimp.ui.components.forms;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.components.layout.StackLayout;

public class InputBox extends StackLayout {
    @Override
    protected void onInit() {
        super.onInit();

        setPadding(
                dpToPixels(15), view.getPaddingTop(), 
                dpToPixels(15), view.getPaddingBottom());
        setBackgroundColorAlpha(R.color.vessel_input_background);
        maxWidth.setValue(getResources().getDimensionPixelSize(R.dimen.input_max_width));
    }
}
