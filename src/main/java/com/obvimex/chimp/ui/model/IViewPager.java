/*
 * Exposes only the index of a pager's selected page.
 */
package com.obvimex.chimp.ui.model;

public interface IViewPager {
    public int getCurrentItem();
}
