/*
 * Handles a confirmed delete of a reply. It starts the store delete keyed by the reply id, then
 * removes the reply from its thread's state, which lowers the reply count by one and republishes
 * the state.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.comments.Comment;

import rx.functions.Action1;

class ThreadedCommentsVM$8$2 implements Action1 {
    final ThreadedCommentsVM$8 parent;
    final Comment comment;

    ThreadedCommentsVM$8$2(ThreadedCommentsVM$8 parent0, Comment comment0) {
        parent = parent0;
        comment = comment0;
    }

    @Override
    public void call(Object object) {
        this.onDeleteReplyConfirmed((Void)object);
    }

    public void onDeleteReplyConfirmed(Void v) {
        parent.owner.subscriptions.run(String.format("deleteComment|%s", comment.id), parent.owner.commentsStore.deleteComment(comment));
        parent.state.removeReply(comment);
    }
}
