/*
 * Binds the view-more row of an expanded thread with a click listener that widens the reply limit;
 * the row appears only while the limit is below the reply count.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.ui.components.ViewMoreReplies;

import rx.functions.Action2;

class ThreadedCommentsVM$9 implements Action2<ViewMoreReplies, Comment> {
    final ThreadedCommentsVM owner;
    final ThreadedCommentsVM$CommentState state;

    ThreadedCommentsVM$9(ThreadedCommentsVM owner0, ThreadedCommentsVM$CommentState state0) {
        owner = owner0;
        state = state0;
    }

    @Override
    public void call(ViewMoreReplies display, Comment comment) {
        display.getView().setOnClickListener(new ThreadedCommentsVM$9$1(this));
    }
    }
