package com.obvimex.chimp.ui.views;

/**
 * Gives the colour of the indicator under the tab at a position.
 */
public interface SlidingTabLayout$TabColorizer {

    /**
     * position is a tab index, the same as the pager's page index.
     */
    int getIndicatorColor(int position);
}
