/*
 * On a view-more click, raises the thread's reply limit by three, capped at the reply count, and
 * asks the state to show that many; for example, limit 3 with 5 replies becomes 5.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.view.View;

class ThreadedCommentsVM$9$1 implements View.OnClickListener {
    final ThreadedCommentsVM$9 parent;

    ThreadedCommentsVM$9$1(ThreadedCommentsVM$9 parent0) {
        parent = parent0;
    }

    @Override
    public void onClick(View view) {
        parent.state.replyLimit = Math.min(parent.state.replyLimit + 3, parent.state.comment.replyCount);
        parent.state.showReplies(parent.state.replyLimit);
    }
}
