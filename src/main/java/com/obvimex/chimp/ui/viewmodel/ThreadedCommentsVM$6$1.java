/*
 * Handles a click on a root comment's reply control by publishing the root comment and its state
 * as a comment event.
 */
package com.obvimex.chimp.ui.viewmodel;

import rx.functions.Action1;

class ThreadedCommentsVM$6$1 implements Action1 {
    final ThreadedCommentsVM$6 parent;

    ThreadedCommentsVM$6$1(ThreadedCommentsVM$6 parent0) {
        parent = parent0;
    }

    @Override
    public void call(Object object) {
        this.onRootReplyClicked((Void)object);
    }

    public void onRootReplyClicked(Void v) {
        parent.owner.publishEvent(parent.state.comment, parent.state);
    }
    }
