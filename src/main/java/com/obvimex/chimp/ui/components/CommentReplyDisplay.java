package com.obvimex.chimp.ui.components;

import android.view.View;

public class CommentReplyDisplay extends CommentDisplay {

    public View divider2;

    @Override
    public void onInit() {
        super.onInit();

        // Reply rows always hide the second divider, so divider2 must already be set by the view's
        // init.
        divider2.setVisibility(View.GONE);
    }

    @Override
    public void onBind() {
        super.onBind();
    }
}
