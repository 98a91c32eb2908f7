/*
 * Turns gestures on one view into an Observable. On each subscription, on the UI thread,
 * createGestureDetector builds a detector bound to that subscriber. A touch listener that forwards
 * every MotionEvent to that detector is then added to the view's CompositeOnTouchListener.
 * Unsubscribing removes that same listener, again on the UI thread.
 */
package com.obvimex.chimp.ui.rx;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

import com.obvimex.chimp.core.rx.CompositeOnTouchListener;

import rx.Observable;
import rx.Subscriber;
import rx.android.AndroidSubscriptions;
import rx.android.internal.Assertions;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * Feeds the view's touch events to a gesture detector made per subscriber; the detector's
 * listener emits to that subscriber.
 */
public class OnSubscribeViewTouchGesture<T> implements Observable.OnSubscribe<T> {
    final View view;
    final Func1<Subscriber<? super T>, GestureDetectorCompat> createGestureDetector;

    public OnSubscribeViewTouchGesture(View view, Func1<Subscriber<? super T>, GestureDetectorCompat> createGestureDetector) {
        this.view = view;
        this.createGestureDetector = createGestureDetector;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        // The listener is attached to the view here, so subscribing from another thread fails this
        // assertion.
        Assertions.assertUiThread();
        final GestureDetectorCompat detector = createGestureDetector.call(subscriber);
        final CompositeOnTouchListener composite = CompositeOnTouchListener.forView(view);
        final View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Answers with the detector's result, which tells the composite whether this
                // listener consumed the event.
                return detector.onTouchEvent(event);
            }
        };

        composite.add(listener);
        // The removal is posted to the UI thread even when unsubscription happens on another
        // thread.
        subscriber.add(AndroidSubscriptions.unsubscribeInUiThread(new Action0() {
            @Override
            public void call() {
                composite.remove(listener);
            }
        }));
    }
}
