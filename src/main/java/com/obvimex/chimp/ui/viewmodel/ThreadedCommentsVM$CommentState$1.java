/*
 * Watches one comment's vote state and hides its thread on a down vote; a null vote or any other
 * type changes nothing.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.comments.CommentVote;

import rx.functions.Action1;

class ThreadedCommentsVM$CommentState$1 implements Action1 {
    final ThreadedCommentsVM$CommentState state;
    final ThreadedCommentsVM owner;

    ThreadedCommentsVM$CommentState$1(ThreadedCommentsVM$CommentState state0, ThreadedCommentsVM owner0) {
        state = state0;
        owner = owner0;
    }

    @Override
    public void call(Object object) {
        this.onVoteChanged((CommentVote)object);
    }

    public void onVoteChanged(CommentVote vote) {
        if(vote != null && (vote.type == CommentVote.Type.DOWN)) {
            // hide ignores states that are deleted or already hidden, so repeated down votes
            // publish no further change.
            state.hide();
        }
    }
}
