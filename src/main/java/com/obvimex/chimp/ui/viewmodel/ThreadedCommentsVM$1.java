/*
 * Stores a comment from the showcased-comment fetch in the owner's showcasedComment prop, which
 * the binder stream observes.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.comments.Comment;

import rx.functions.Action1;

class ThreadedCommentsVM$1 implements Action1 {
    final ThreadedCommentsVM owner;

    ThreadedCommentsVM$1(ThreadedCommentsVM owner0) {
        owner = owner0;
    }

    @Override
    public void call(Object object) {
        this.setShowcased((Comment)object);
    }

    public void setShowcased(Comment comment) {
        owner.showcasedComment.setValue(comment);
    }
}
