/*
 * Observer of the resubscribing source that copies its items and errors into the shared subject.
 * Completion is not passed on.
 */
package com.obvimex.chimp.ui.rx;

import rx.Observer;

class OnSubscribeCacheValidLatest$2 implements Observer {
    final OnSubscribeCacheValidLatest owner;
    OnSubscribeCacheValidLatest$2(OnSubscribeCacheValidLatest owner) {
        this.owner = owner;

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        owner.subject.onError(e);
    }

    @Override
    public void onNext(Object item) {
        owner.subject.onNext(item);
    }
}
