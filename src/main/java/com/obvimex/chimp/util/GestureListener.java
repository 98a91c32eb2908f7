package com.obvimex.chimp.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

import rx.Subscriber;

/**
 * Forwards each single tap-up MotionEvent to the subscriber it was built with; other gestures keep
 * the default SimpleOnGestureListener behavior.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final GestureDetectorFactory owner;
    final Subscriber subscriber;

    GestureListener(GestureDetectorFactory gestureDetectorFactory, Subscriber subscriber) {
        super();
        this.owner = gestureDetectorFactory;
        this.subscriber = subscriber;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent tapUp) {
        // Each tap-up reaches onNext, and nothing here calls onCompleted or onError.
        subscriber.onNext(tapUp);
        return true; // indicates that the tapUp event was consumed
    }
}
