/*
 * Combines the current commentable and sort option into a pair of the commentable and a top-level
 * comments query sorted by the option's value.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.util.Pair;

import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.SortOption;
import com.obvimex.chimp.data.api.model.query.CommentsQuery;

import rx.functions.Func2;

class ThreadedCommentsVM$2 implements Func2<Commentable, SortOption, Pair<Commentable, CommentsQuery>> {
    final ThreadedCommentsVM owner;

    ThreadedCommentsVM$2(ThreadedCommentsVM owner0) {
        owner = owner0;
    }

    @Override
    public Pair<Commentable, CommentsQuery> call(Commentable commentable, SortOption sortOption) {
        // Stays null until both inputs are present, and observeBinders drops nulls through
        // filterNotNull.
        Pair<Commentable, CommentsQuery> commentablePair = null;
        if(commentable != null && sortOption != null) {
            CommentsQuery commentsQuery = new CommentsQuery();
            commentsQuery.sort = sortOption.value;
            commentsQuery.targetId = commentable.getId();
            commentsQuery.targetType = commentable.getType();
            // Replies are fetched separately, per thread, by loadMoreReplies.
            commentsQuery.noReplies = true;
            commentablePair = Pair.create(commentable, commentsQuery);
        }
        return commentablePair;
    }
}
