/*
 * Lays out tab views in a row and centers them when they are narrower than the strip. It also
 * draws a colored indicator under the current tab and a full-width bottom border. onPageScrolled
 * stores the current position and fraction and requests a redraw. onDraw then slides the indicator
 * and blends its color between that tab and the next. Colors come from a custom colorizer when one
 * is set, otherwise from the default colorizer, and setting explicit indicator or divider colors
 * drops the custom one.
 */
package com.obvimex.chimp.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;

/**
 * Tab strip that draws an indicator under the selected tab and a bottom border, following the
 * scroll progress between tabs.
 */
class SlidingTabStrip extends LinearLayout {

    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;

    private final int selectedIndicatorThickness;
    private final Paint indicatorPaint;

    private final Paint dividerPaint;
    private final float dividerHeightRatio;

    private final SlidingTabStrip$SimpleTabColorizer defaultTabColorizer;
    private SlidingTabLayout$TabColorizer customTabColorizer;

    /**
     * Tab index and fraction toward the next tab, as last passed to onPageScrolled; onDraw reads
     * both.
     */
    private int selectedPosition;
    private float positionOffset;

    private final int bottomBorderColor;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default, so without this the indicator and border would
        // never be painted.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        int DEFAULT_BOTTOM_BORDER_COLOR_ALPHA = 0x55;
        int white = ContextCompat.getColor(getContext(), R.color.vessel_white);
        // The border color is the white resource with its alpha replaced by 0x55, which is 85 of
        // 255.
        bottomBorderColor = withAlpha(white, (byte) DEFAULT_BOTTOM_BORDER_COLOR_ALPHA);

        defaultTabColorizer = new SlidingTabStrip$SimpleTabColorizer();
        defaultTabColorizer.setIndicatorColors(ContextCompat.getColor(getContext(), R.color.vessel_blue));
        defaultTabColorizer.setDividerColors(withAlpha(white, (byte) 0x20));

        // Thicknesses are given in dp and truncated to whole pixels, so density 2.75 gives a 2 px
        // border and an 8 px indicator.
        bottomBorderThickness = (int) (1f * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(bottomBorderColor);

        selectedIndicatorThickness = (int) (3 * density);
        indicatorPaint = new Paint();

        dividerHeightRatio = 0.5f;
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int) (1 * density));
    }

    void setCustomTabColorizer(SlidingTabLayout$TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        defaultTabColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        defaultTabColorizer.setDividerColors(colors);
        invalidate();
    }

    void onPageScrolled(int position, float positionOffset) {
        selectedPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After the loop, widthOfAllChildren holds the free space left once every child's measured
        // width is subtracted.
        int numberOfChildren = getChildCount();
        int containerWidth = getMeasuredWidth();
        int widthOfAllChildren = containerWidth;
        for (int i = 0; i < numberOfChildren; i++) {
            widthOfAllChildren -= getChildAt(i).getMeasuredWidth();
        }

        // Centers the tabs by giving the first child a left margin of half the free space. For
        // example, a 1080 px strip with tabs totalling 600 leaves 480, so the margin is 240. The
        // margin is not changed when there are no children, when the tabs fill or overflow the
        // strip, or when the strip has no width.
        if (containerWidth > 0 && widthOfAllChildren > 0 &&
            widthOfAllChildren != containerWidth) {
            int remainingContainerWidth = widthOfAllChildren / 2;
            LayoutParams layoutParams = (LayoutParams) getChildAt(0).getLayoutParams();
            layoutParams.leftMargin = remainingContainerWidth;
        }

        // The margin is set before the superclass positions the children, so this same pass
        // already uses it.
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeightRatio), 1f) * height);
        final SlidingTabLayout$TabColorizer tabColorizer = customTabColorizer != null
            ? customTabColorizer :
            defaultTabColorizer;

        // draw indicator line
        if (childCount > 0) {
            // selectedPosition must be a valid child index here, because the child is used without
            // a null check.
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // Interpolation happens only while moving toward an existing next tab. At offset 0 or
            // on the last tab, the indicator sits exactly under the selected tab.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // blendColors gives nextColor full weight at offset 1, so the color shifts
                    // from the current tab's toward the next tab's as the offset grows.
                    color = blendColors(nextColor, color, positionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                // Both edges move linearly between the two tabs. For example, offset 0.25 with the
                // current tab at 0 to 200 and the next at 200 to 400 gives left 50 and right 250.
                left = (int) (positionOffset *
                              nextTitle.getLeft() +
                              (1.0f -
                               positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight() + (1.0f - positionOffset) *
                                                                       right);
            }

            indicatorPaint.setColor(color);
            // The indicator fills the bottom selectedIndicatorThickness pixels. The border drawn
            // next spans the whole width on top of it.
            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                height, indicatorPaint);
        }

        // draw the bottom border
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height,
            bottomBorderPaint);
    }

    /**
     * Set the alpha value of the {@code color} to be the given {@code alpha} value.
     */
    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 1.0 will return {@code color1}, 0.5 will give an even blend,
     *              0.0 will return {@code color2}.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        // Each channel is truncated, and the result is fully opaque because alpha is not blended.
        // For example, red 200 and red 100 at ratio 0.25 give 125.
        return Color.rgb((int) r, (int) g, (int) b);
    }

}
