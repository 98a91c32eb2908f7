package com.obvimex.chimp.ui.viewmodel;

import android.view.View;

import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.ui.components.RootCommentDisplay;

import rx.functions.Action2;

/**
 * Binds a root comment view, sets its padding and wires the reply and delete clicks.
 */
class ThreadedCommentsVM$6 implements Action2<RootCommentDisplay, Comment> {
    final ThreadedCommentsVM owner;
    final Commentable commentable;
    final ThreadedCommentsVM$CommentState state;
    final boolean isFirst;
    final Boolean highlighted;

    ThreadedCommentsVM$6(ThreadedCommentsVM owner0, Commentable commentable0, ThreadedCommentsVM$CommentState state0, boolean isFirst0, Boolean highlighted0) {
        owner = owner0;
        commentable = commentable0;
        state = state0;
        isFirst = isFirst0;
        highlighted = highlighted0;
    }

    @Override
    public void call(RootCommentDisplay display, Comment comment) {
        display.commentableProp.setValue(commentable);
        display.commentProp.setValue(state.comment);
        // top padding of 27dp, halved for the first root comment
        int indentPx = display.dpToPixels(27);
        View view = display.getView();
        if(isFirst) {
            view.setPadding(view.getPaddingLeft(), indentPx / 2, view.getPaddingRight(), view.getPaddingBottom());
        } else {
            view.setPadding(view.getPaddingLeft(), indentPx, view.getPaddingRight(), view.getPaddingBottom());
        }

        display.dividerVisibleProp.setValue(highlighted);
        // Subscription keys name the view, so rebinding it to another comment replaces its old
        // handlers; a pending run is cancelled first, since run does not restart an active key.
        int viewKey = view.hashCode();
        owner.subscriptions.runSafely(String.format("replyClicked|%s", viewKey), display.replyClicks, new ThreadedCommentsVM$6$1(this));
        owner.subscriptions.cancelRun(String.format("deleteRoot|%s", viewKey));
        owner.subscriptions.run(String.format("deleteRoot|%s", viewKey), display.deleteClicks, new ThreadedCommentsVM$6$2(this, comment));
    }
    }
