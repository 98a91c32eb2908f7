/*
 * Lays out a single-line label and an arrow side by side as an input row, styled from the shared
 * input dimensions and colours, and reacts to two boolean props. The label and arrow are assigned
 * from outside, and they must be set before onInit and onBind dereference label. onBind maps
 * rightAlignLabel to the label's gravity and selected to its text colour. showError moves focus to
 * the label when it is given a message.
 */
package com.obvimex.chimp.ui.components.forms;

import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.components.layout.StackLayout;
import com.obvimex.chimp.ui.model.LayoutDirection;
import com.obvimex.chimp.ui.props.BooleanProp;

import rx.functions.Action1;

public class InputFieldWithArrow extends StackLayout {

    public VesselText label;
    public BooleanProp rightAlignLabel = new BooleanProp(false);
    public BooleanProp selected = new BooleanProp(false);
    public VesselText arrow;

    @Override
    protected void onInit() {
        super.onInit();
        direction.setValue(LayoutDirection.HORIZONTAL);
        label.fontProp.setValue(VesselFont.ms300);
        label.setMaxLines(1);
        setBackgroundColorAlpha(R.color.vessel_input_background);
        label.setTextSizePx(getResources().getDimensionPixelSize(R.dimen.input_text_size));
        view.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.input_field_height));
        setVerticalPadding(getResources().getDimensionPixelSize(R.dimen.input_vertical_padding));
        setHorizontalPadding(getResources().getDimensionPixelSize(R.dimen.input_horizontal_padding));
    }

    /**
     * Passing null skips the focus step and forwards null to label.showError.
     */
    public void clear() {
        showError((String) null);
    }

    public void showError(String message) {
        if (message != null) {
            // Touch-mode focusability is enabled before requestFocus, because a plain text view
            // does not take focus in touch mode otherwise.
            label.getView().setFocusableInTouchMode(true);
            label.getView().setFocusable(true);
            label.getView().requestFocus();
        }
        label.showError(message);
    }

    @Override
    protected void onBind() {
        super.onBind();

        subscribeOnce("rightAlignLabel", rightAlignLabel.observe(), new Action1() {
            @Override
            public void call(Object o) {
                applyAlignment((Boolean)o);
            }
            void applyAlignment(Boolean align) {
                final AppCompatTextView view = label.getView();
                // The emitted value is unboxed here, so it must be a non-null Boolean. true gives
                // END alignment and false gives START, both vertically centred.
                if (align) {
                    view.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                } else {
                    view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                }
            }
        });

        subscribeOnce("selected", selected.observable(), new Action1() {
            @Override
            public void call(Object o) {
                applyTextColor((Boolean)o);
            }

            private void applyTextColor(final Boolean selected) {
                // true shows white text, and false shows the placeholder colour.
                label.setTextColorRes(selected ? R.color.vessel_white : R.color.vessel_input_placeholder_text);
            }
        });
    }
}
