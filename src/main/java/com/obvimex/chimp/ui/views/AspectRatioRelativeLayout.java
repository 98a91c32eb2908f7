/*
 * A RelativeLayout that keeps its measured size at a width-to-height ratio set through
 * setAspectRatio, which starts at 1. Each measure pass copies the incoming specs into a reused
 * two-slot array. ViewUtil.applyAspectRatio adjusts the array, and the adjusted specs go to the
 * normal RelativeLayout measuring.
 */
package com.obvimex.chimp.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.obvimex.chimp.util.ViewUtil;

public class AspectRatioRelativeLayout extends RelativeLayout {

    /**
     * Reused on every pass so measuring allocates nothing; slot 0 holds the width spec and slot 1
     * the height spec.
     */
    private int[] specs = new int[2];

    private float aspectRatio = 1.0f;

    public AspectRatioRelativeLayout(Context context) {
        super(context);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings({ "unused", "RedundantSuppression" })
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AspectRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setAspectRatio(float ratio) {
        // Only a changed ratio triggers a new layout pass, so setting the same value again does
        // nothing.
        if (this.aspectRatio != ratio) {
            this.aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        specs[0] = widthMeasureSpec;
        specs[1] = heightMeasureSpec;
        // Rewrites the specs in place to keep the aspect ratio
        ViewUtil.applyAspectRatio(aspectRatio, this, specs);
        super.onMeasure(specs[0], specs[1]);
    }

}
