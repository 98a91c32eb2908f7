/*
 * Merges the latest showcased comment, the session-added comments, the fetched top-level comments
 * and the state map into one ordered, de-duplicated set, then turns that set into view binders
 * through createBinders.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.functions.Func4;

class ThreadedCommentsVM$5$1$1 implements Func4 {
    final ThreadedCommentsVM$5$1 parent;

    ThreadedCommentsVM$5$1$1(ThreadedCommentsVM$5$1 parent0) {
        parent = parent0;
    }

    @Override
    public Object call(Object object, Object object2, Object object3, Object object4) {
        return this.combineAndBind((Comment)object, (List<Comment>)object2, (List<Comment>)object3, (Map<Long, ThreadedCommentsVM$CommentState>)object4);
    }

    public List<ComponentBinder> combineAndBind(Comment showcasedComment, List<Comment> events, List<Comment> comments, Map<Long, ThreadedCommentsVM$CommentState> states) {
        // Session-added comments are shown only under the most-recent sort; any other sort, or
        // none, leaves them out.
        boolean includePending =parent.parent.owner.sortOption.getValue() != null && parent.parent.owner.sortOption.getValue().equals(ThreadedCommentsVM.SORT_BY_RECENT);
        int capacity = 0;
        if(includePending) {
            capacity =events.size() + comments.size();
        } else {
            capacity = comments.size();
        }

        // LinkedHashSet keeps insertion order and drops equal repeats, so the showcased comment
        // stays first and a comment that is also in a later list appears once; the capacity is
        // only a sizing hint.
        Set<Comment> allComments = new LinkedHashSet<>(capacity);
        if (showcasedComment != null) {
            allComments.add(showcasedComment);
        }

        if(includePending) {
            allComments.addAll(events);
        }
        allComments.addAll(comments);
        return parent.parent.owner.createBinders(parent.commentable, allComments, states);
    }
    }
