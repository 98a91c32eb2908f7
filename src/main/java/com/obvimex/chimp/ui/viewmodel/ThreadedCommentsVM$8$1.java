/*
 * Handles a click on a reply's reply control by publishing that reply with its thread's state, so
 * the event names both the comment being answered and its thread.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.comments.Comment;

import rx.functions.Action1;

class ThreadedCommentsVM$8$1 implements Action1 {
    final ThreadedCommentsVM$8 parent;
    final Comment comment;

    ThreadedCommentsVM$8$1(ThreadedCommentsVM$8 parent0, Comment comment0) {
        parent = parent0;
        comment = comment0;
    }

    @Override
    public void call(Object object) {
        this.onReplyToClicked((Void)object);
    }

    public void onReplyToClicked(Void v) {
        parent.owner.publishEvent(comment, parent.state);
    }
}
