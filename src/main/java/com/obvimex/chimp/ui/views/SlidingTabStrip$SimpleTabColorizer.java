/*
 * Supplies tab indicator colors by cycling through a stored array, so position 5 with two colors
 * uses index 1. An empty array makes the modulo throw.
 */
package com.obvimex.chimp.ui.views;

class SlidingTabStrip$SimpleTabColorizer implements SlidingTabLayout$TabColorizer {
    private int[] indicatorColors;
    private int[] dividerColors;

    @Override
    public final int getIndicatorColor(int position) {
        return indicatorColors[position % indicatorColors.length];
    }

    void setIndicatorColors(int... colors) {
        indicatorColors = colors;
    }

    void setDividerColors(int... colors) {
        dividerColors = colors;
    }
}
