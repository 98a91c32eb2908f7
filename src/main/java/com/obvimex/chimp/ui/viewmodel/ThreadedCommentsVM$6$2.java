/*
 * Handles a confirmed delete of a root comment. It starts the store delete under a key built from
 * the comment id, then at once marks the state deleted, which makes createBinders skip the whole
 * thread.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.comments.Comment;

import rx.functions.Action1;

class ThreadedCommentsVM$6$2 implements Action1 {
    final ThreadedCommentsVM$6 parent;
    final Comment comment;

    ThreadedCommentsVM$6$2(ThreadedCommentsVM$6 parent0, Comment comment0) {
        parent = parent0;
        comment = comment0;
    }

    @Override
    public void call(Object object) {
        this.onDeleteRootConfirmed((Void)object);
    }

    public void onDeleteRootConfirmed(Void v) {
        parent.owner.subscriptions.run(String.format("deleteComment|%s", comment.id), parent.owner.commentsStore.deleteComment(comment));
        parent.state.markDeleted();
    }
    }
