/*
 * A vertical popup menu over a LinearLayout. On bind it sets the orientation and a gray
 * background. addMenuItem appends a padded, styled TextView for each label and returns it so the
 * caller can attach handlers. clearItems removes every item.
 */
package com.obvimex.chimp.ui.components;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvimex.android.R;

public class CommentPopupMenu extends Component<LinearLayout> {

    @Override
    protected void onBind() {
        super.onBind();
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(getColor(R.color.vessel_gray2));
    }

    public TextView addMenuItem(String value) {
        final TextView item = new TextView(getContext());
        // The padding values are raw pixels, not scaled for density.
        item.setPadding(20, 10, 20, 10);
        item.setTextAppearance(getContext(), R.style.CommentPopupMenuItem);
        item.setText(value);
        view.addView(item);
        return item;
    }

    public void clearItems() {
        view.removeAllViews();
    }
}
