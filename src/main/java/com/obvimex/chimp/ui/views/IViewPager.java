/*
 * The minimal pager view that CompositeOnPageChangeListener reads the current page index from.
 */
package com.obvimex.chimp.ui.views;

public interface IViewPager {
    int getCurrentItem();
}
