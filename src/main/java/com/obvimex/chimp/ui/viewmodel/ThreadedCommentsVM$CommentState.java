/*
 * Holds the view state of one top-level comment's thread: loaded and locally added replies, the
 * reply limit, and the collapsed, hidden and deleted flags. After each change it republishes
 * itself into the owner's commentStates map, which rebuilds the binder list. The constructor also
 * subscribes to the comment's vote state, so creating a state starts a subscription in the owner's
 * manager.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.comments.Comment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ThreadedCommentsVM$CommentState {
    public final Comment comment;
    public boolean isDeleted;
    /**
     * Replies fetched from the server, in fetch order; setReplies replaces the whole list.
     */
    public List<Comment> replies;
    /**
     * Replies created this session, in insertion order; they are rendered after the loaded ones
     * and used to strip duplicates from fetched pages.
     */
    public LinkedHashSet<Comment> localReplies;
    boolean hidden;
    /**
     * How many loaded replies may be shown; it starts at 0.
     */
    int replyLimit;
    boolean collapsed;

    final ThreadedCommentsVM owner;

    public ThreadedCommentsVM$CommentState(ThreadedCommentsVM threadedCommentsVM, final Comment comment) {
        this.owner = threadedCommentsVM;
        this.isDeleted = false;
        this.replyLimit = 0;
        // Threads start collapsed, so no reply rows show until toggled.
        this.collapsed = true;
        this.hidden = false;
        this.replies = new ArrayList<>(0);
        this.localReplies = new LinkedHashSet<>(0);
        this.comment = comment;
        threadedCommentsVM.subscriptions.runSafely(String.format("voteStatus|%s", comment.id),
            threadedCommentsVM.commentsStore.getVoteState(comment),
            new ThreadedCommentsVM$CommentState$1(this, threadedCommentsVM));
    }

    public void toggleCollapsed() {
        this.collapsed = this.collapsed == false;
        // Expanding always resets the limit to three, dropping any larger limit set through
        // view-more.
        if(!this.collapsed) {
            this.showReplies(3);
        }

        this.notifyChanged();
    }

    public void setReplies(List<Comment> replies) {
        this.replies = replies;
        this.notifyChanged();
    }

    public void hide() {
        if(!this.isDeleted) {
            if(!this.hidden) {
                this.hidden = true;
                this.notifyChanged();
            }
        }
    }

    public void addReply(Comment c) {
        if(c.createdLocally) {
            this.localReplies.add(c);
        } else {
            this.replies.add(c);
        }
        // The count moves for local and server replies alike, and removeReply undoes it.
        this.comment.replyCount = this.comment.replyCount + 1;
        this.notifyChanged();
    }

    public void removeReply(Comment c) {
        if(c.createdLocally) {
            this.localReplies.remove(c);
        } else {
            this.replies.remove(c);
        }
        this.comment.replyCount = this.comment.replyCount - 1;
        this.notifyChanged();
    }

    public void markDeleted() {
        this.isDeleted = true;
        this.comment.deleted = true;
        this.notifyChanged();
    }

    void showReplies(int limit) {
        this.replyLimit = limit;
        // For example, limit 6 with 3 loaded replies and replyCount 5 starts a fetch; with
        // replyCount 3, nothing is fetched and no change is published here.
        if(limit > this.replies.size()) {
            // fetch only if the server still has replies not loaded yet
            if(this.replies.size() < this.comment.replyCount) {
                // The fetched page later arrives through setReplies, which publishes the change.
                owner.loadMoreReplies(this, limit);
            }
        } else {
            this.notifyChanged();
        }
    }

    private void notifyChanged() {
        // The put emits the map, which feeds the combined binder stream.
        owner.commentStates.put(comment.id, this);
    }
}
