/*
 * Toggles the thread's collapsed flag on a reply-count click; expanding asks for the first three
 * replies.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.view.View;

class ThreadedCommentsVM$7$1 implements View.OnClickListener {
    final ThreadedCommentsVM$7 parent;

    ThreadedCommentsVM$7$1(ThreadedCommentsVM$7 parent0) {
        parent = parent0;
    }

    @Override
    public void onClick(View view) {
        parent.state.toggleCollapsed();
    }
}
