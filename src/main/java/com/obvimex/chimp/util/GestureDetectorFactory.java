/*
 * Builds a GestureDetectorCompat for each subscriber of RxUtil.singleTaps, using the view's
 * context and a GestureListener that forwards single tap-ups to that subscriber.
 */
package com.obvimex.chimp.util;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

import rx.Subscriber;
import rx.functions.Func1;

final class GestureDetectorFactory implements Func1<Subscriber<? super MotionEvent>, GestureDetectorCompat> {
    
    final View view;

    GestureDetectorFactory(View view) {
        super();
        this.view = view;
    }

    @Override
    public GestureDetectorCompat call(Subscriber<? super MotionEvent> subscriber) {
        return createGestureDetector(subscriber);
    }

    public GestureDetectorCompat createGestureDetector(Subscriber<? super MotionEvent> subscriber) {
        // Each call creates a new detector bound to the given subscriber, so subscribers do not
        // share a listener.
        return new GestureDetectorCompat(
                view.getContext(),
                new GestureListener(this, subscriber));
    }
}
