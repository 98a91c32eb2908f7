/*
 * Builds the reply-page fetch for one thread. For each commentable/query pair it issues a new
 * query sorted by creation time and scoped to the thread's root comment id, then maps the results
 * through the root/local filter. For example, a limit of 3 requests 4 rows, and if the root comes
 * first, 3 replies remain.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.util.Pair;

import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.data.api.model.query.CommentsQuery;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class ThreadedCommentsVM$3 implements Func1 {
    final ThreadedCommentsVM owner;
    final int limit;
    final ThreadedCommentsVM$CommentState state;

    ThreadedCommentsVM$3(ThreadedCommentsVM owner0, int limit0, ThreadedCommentsVM$CommentState state0) {
        owner = owner0;
        limit = limit0;
        state = state0;
    }

    @Override
    public Object call(Object object) {
        return this.fetchPage((Pair<Commentable, CommentsQuery>)object);
    }

    public Observable<? extends List<Comment>> fetchPage(Pair<Commentable, CommentsQuery> p) {
        Commentable commentable = p.first;
        // The pair's own query is not reused; only its commentable supplies the target id and
        // type.
        CommentsQuery query = new CommentsQuery();
        query.sort = "created_at";
        // one extra, since the thread's root comment may come back first and is dropped
        query.limit = limit + 1;
        query.targetId = commentable.getId();
        query.targetType = commentable.getType();
        query.threadId = state.comment.id;
        // loadMoreReplies switchMaps onto this, so a change of commentable or sort starts a new
        // page fetch.
        return owner.commentsStore.fetchReplies(query).fetchResults().map(new ThreadedCommentsVM$3$1(this));
    }
    }
