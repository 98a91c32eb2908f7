package com.obvimex.chimp.ui.components;

import android.view.View;

public class CommentReplyDisplay extends CommentDisplay {

    public View bottomDivider;

    @Override
    public void onInit() {
        super.onInit();

        // Reply rows always hide the bottom divider, so bottomDivider must already be set by the view's
        // init.
        bottomDivider.setVisibility(View.GONE);
    }

    @Override
    public void onBind() {
        super.onBind();
    }
}
