/*
 * Binds one reply row: sets the commentable and reply on the display, wires reply and delete
 * clicks to handlers for this reply, and shows the bottom divider only when showDivider is set.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.view.View;
import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.ui.components.CommentReplyDisplay;

import rx.functions.Action2;

class ThreadedCommentsVM$8 implements Action2<CommentReplyDisplay, Comment> {
    final ThreadedCommentsVM owner;
    final Commentable commentable;
    final ThreadedCommentsVM$CommentState state;
    final boolean showDivider;

    ThreadedCommentsVM$8(ThreadedCommentsVM owner0, Commentable commentable0, ThreadedCommentsVM$CommentState state0, boolean showDivider0) {
        owner = owner0;
        commentable = commentable0;
        state = state0;
        showDivider = showDivider0;
    }

    @Override
    public void call(CommentReplyDisplay display, Comment comment) {
        display.commentableProp.setValue(commentable);
        display.commentProp.setValue(comment);
        // Keyed by the view, as the root comment's handlers are.
        int viewKey = display.getView().hashCode();
        owner.subscriptions.runSafely(String.format("replyTo|%s", viewKey), display.replyClicks, new ThreadedCommentsVM$8$1(this, comment));
        owner.subscriptions.cancelRun(String.format("deleteReply|%s", viewKey));
        // The delete key is cancelled before run so a rebound view's delete always targets the
        // reply bound now; reply clicks go through runSafely with no prior cancel.
        owner.subscriptions.run(String.format("deleteReply|%s", viewKey), display.deleteClicks, new ThreadedCommentsVM$8$2(this, comment));
        // showDivider is true only for the first local reply when loaded replies exist. For
        // example, with 2 loaded and 2 local replies, only the third row shows it.
        display.bottomDivider.setVisibility((!showDivider ? View.GONE : View.VISIBLE));
    }
}
