package com.obvimex.chimp.core.rx;

import android.view.MotionEvent;
import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.AndroidSubscriptions;
import rx.android.internal.Assertions;
import rx.functions.Action0;
import rx.functions.Func2;

/**
 * Hands each touch event on the view to touchResultFunc, which pushes values to the subscriber and
 * says whether it handled the event.
 */
public class OnSubscribeViewTouchEvent<T> implements Observable.OnSubscribe<T> {
    final View view;
    final Func2<Subscriber<? super T>, MotionEvent, Boolean> touchResultFunc;

    public OnSubscribeViewTouchEvent(View view, Func2<Subscriber<? super T>, MotionEvent, Boolean> touchResultFunc) {
        this.view = view;
        this.touchResultFunc = touchResultFunc;
    }

    @Override
    public void call(final Subscriber<? super T> subscriber) {
        // This throws off the UI thread; the composite and view are changed without locks.
        Assertions.assertUiThread();
        // The shared composite lets several subscriptions listen on one view at once.
        final CompositeOnTouchListener composite = CompositeOnTouchListener.forView(view);
        final View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The Boolean is unboxed here, so touchResultFunc must not return null.
                return touchResultFunc.call(subscriber, event);
            }
        };

        composite.add(listener);
        // This removes only this subscription's listener; other listeners on the view stay. The
        // removal runs on the UI thread.
        subscriber.add(AndroidSubscriptions.unsubscribeInUiThread(new Action0() {
            @Override
            public void call() {
                composite.remove(listener);
            }
        }));
    }
}
