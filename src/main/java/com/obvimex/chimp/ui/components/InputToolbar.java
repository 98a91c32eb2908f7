/*
 * Horizontal toolbar component with a title and a back button, where tapping the button triggers
 * back navigation. It takes over measuring and layout from its LinearLayout: the title's margins
 * are first set from the back button's visibility and width, and then the standard measure and
 * layout run.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.ui.views.BisonButton;

public class InputToolbar extends Component<LinearLayout> {
    public VesselText title;
    public BisonButton backButton;

    @Override protected void onInit() {
        super.onInit();

        setBackgroundColorAlpha(R.color.vessel_input_background);
        view.setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    protected void onBind() {
        super.onBind();
        subscribeOnce("onBackClick", RxUtil.tapEvents(backButton), new InputToolbar$1(this));
    }

    public void layoutChildren(boolean changed, int left, int top, int right, int bottom) {
        layoutSuper(changed, left, top, right, bottom);
    }

    public void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with the largest int lets the button take its natural size without any
        // bound from the parent.
        int atMost = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST);

        if (backButton.getVisibility() == View.VISIBLE) {
            backButton.measure(atMost, atMost);
            // The button must be measured before this line, so that its measured width is current
            // when it is copied into the title margin.
            title.setRightMargin(backButton.getMeasuredWidth());
        } else {
            title.setLeftMargin(dpToPixels(16));
        }

        measureSuper(widthMeasureSpec, heightMeasureSpec);
    }
}
