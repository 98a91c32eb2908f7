/*
 * Component whose view is set on init to match the parent's width and wrap its content height.
 */
package com.obvimex.chimp.ui.components;

import android.widget.FrameLayout;

public class ViewMoreReplies extends Component<FrameLayout> {

    @Override
    protected void onInit() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        getView().setLayoutParams(layoutParams);
    }

}
