/*
 * For each commentable/query pair, fetches the top-level comments and composes them into binder
 * lists, with the commentable captured so each binder is built for it.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.util.Pair;

import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.query.CommentsQuery;
import com.obvimex.chimp.rx.FetchableResult;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class ThreadedCommentsVM$5 implements Func1 {
    final ThreadedCommentsVM owner;

    ThreadedCommentsVM$5(ThreadedCommentsVM owner0) {
        owner = owner0;
    }

    @Override
    public Object call(Object object) {
        return this.fetchBinders((Pair<Commentable, CommentsQuery>)object);
    }

    public Observable<? extends FetchableResult<List<ComponentBinder>>> fetchBinders(Pair<Commentable, CommentsQuery> pair) {
        final Commentable commentable = pair.first;
        CommentsQuery query = pair.second;
        query.targetType = commentable.getType();
        // observeBinders switchMaps onto this, so a new pair drops the previous fetch together
        // with its combined stream.
        return owner.commentsStore.fetchComments(query).compose(new ThreadedCommentsVM$5$1(this, commentable)).fetchResults();
    }
    }
