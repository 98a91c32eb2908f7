/*
 * Adapts the fetched top-level comment stream into binder lists by combining it with the showcased
 * comment, the session-added comments and the state map. Any of the four emitting rebuilds the
 * list, though combineLatest waits until each has emitted once.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import java.util.List;

import rx.Observable;

class ThreadedCommentsVM$5$1 implements Observable.Transformer {
    final ThreadedCommentsVM$5 parent;
    final Commentable commentable;

    ThreadedCommentsVM$5$1(ThreadedCommentsVM$5 parent0, Commentable commentable0) {
        parent = parent0;
        commentable = commentable0;
    }

    @Override
    public Object call(Object object) {
        return this.combineStreams((Observable<List<Comment>>)object);
    }

    public Observable<List<ComponentBinder>> combineStreams(Observable<List<Comment>> comments) {
        return Observable.combineLatest(
            parent.owner.showcasedComment.observable().distinctUntilChanged(), parent.owner.newComments.observeList(),
            comments, parent.owner.commentStates.observe(),
            new ThreadedCommentsVM$5$1$1(this)
        );
    }
    }
