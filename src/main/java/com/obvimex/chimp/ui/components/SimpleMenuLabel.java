/*
 * Non-clickable menu row text: a VesselText styled as a full-width row with vertically centred
 * text, the menu background and foreground colour, a minimum height and side padding. SideMenu
 * uses it for its FOLLOWING heading.
 */
package com.obvimex.chimp.ui.components;

import android.view.Gravity;
import android.widget.AbsListView;

import com.obvimex.android.R;

public class SimpleMenuLabel extends VesselText {
    @Override
    protected void onInit() {
        super.onInit();

        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.menu_background);
        view.setMinHeight(getResources().getDimensionPixelSize(R.dimen.menu_link_height));
        view.setTextColor(getColor(R.color.menu_foreground));
        // Only horizontal padding is set; vertical padding is zero, so the height comes from the
        // minimum height or the text.
        int padding = getResources().getDimensionPixelSize(R.dimen.menu_row_side_padding);
        view.setPadding(padding, 0, padding, 0);
    }
}
