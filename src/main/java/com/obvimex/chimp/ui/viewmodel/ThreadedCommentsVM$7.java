/*
 * Binds a thread's reply-count row, showing the root comment's reply count and the state's
 * collapsed flag, and sets a click listener that toggles collapse.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.ui.components.CommentReplyCount;

import rx.functions.Action2;

class ThreadedCommentsVM$7 implements Action2<CommentReplyCount, Comment> {
    final ThreadedCommentsVM owner;
    final ThreadedCommentsVM$CommentState state;

    ThreadedCommentsVM$7(ThreadedCommentsVM owner0, ThreadedCommentsVM$CommentState state0) {
        owner = owner0;
        state = state0;
    }

    @Override
    public void call(CommentReplyCount display, Comment comment) {
        display.replyCount.setValue(state.comment.replyCount);
        display.folded.setValue(state.collapsed);
        // Each bind sets a new listener, replacing the one from an earlier bind of the reused
        // view.
        display.getView().setOnClickListener(new ThreadedCommentsVM$7$1(this));
    }
    }
