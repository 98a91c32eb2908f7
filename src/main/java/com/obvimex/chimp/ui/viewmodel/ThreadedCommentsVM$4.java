/*
 * Writes a fetched reply page into the thread's state, found in the owner's commentStates by root
 * comment id, so setReplies republishes that state and the list re-renders.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.comments.Comment;

import java.util.List;

import rx.functions.Action1;

class ThreadedCommentsVM$4 implements Action1 {
    final ThreadedCommentsVM owner;
    final ThreadedCommentsVM$CommentState state;

    ThreadedCommentsVM$4(ThreadedCommentsVM owner0, ThreadedCommentsVM$CommentState state0) {
        owner = owner0;
        state = state0;
    }

    @Override
    public void call(Object object) {
        this.applyComments((List<Comment>)object);
    }

    public void applyComments(List<Comment> comments) {
        ((ThreadedCommentsVM$CommentState)owner.commentStates.get(state.comment.id)).setReplies(comments);
    }
    }
