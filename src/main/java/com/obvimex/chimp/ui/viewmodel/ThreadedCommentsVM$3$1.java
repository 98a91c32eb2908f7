/*
 * Turns a fetched reply page into the list a thread's state holds. It removes the thread's root
 * comment when that comes first, and removes any reply already kept among the state's local
 * replies; result.value is changed in place.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.rx.FetchableResult;

import java.util.List;

import rx.functions.Func1;

class ThreadedCommentsVM$3$1 implements Func1 {
    final ThreadedCommentsVM$3 parent;

    ThreadedCommentsVM$3$1(ThreadedCommentsVM$3 parent0) {
        parent = parent0;
    }

    @Override
    public Object call(Object object) {
        return this.filterResult((FetchableResult<List<Comment>>) object);
    }

    // drops the thread's root comment and replies already held as local ones
    public List<Comment> filterResult(FetchableResult<List<Comment>> result) {
        // Only index 0 is checked for the root, and an empty page skips the check.
        if(result.value.size() > 0) {
            if(result.value.get(0).isRootComment()) {
                result.value.remove(0);
            }
        }

        for(int i = 0; i < result.value.size(); ++i) {
            Comment comment = result.value.get(i);
            if(parent.state.localReplies.contains(comment)) {
                result.value.remove(comment);
                // Removal shifts the next element into index i, so stepping back keeps that
                // element from being skipped.
                i--;
            }
        }

        return result.value;
    }
}
