package com.obvimex.chimp.core.rx;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import rx.Observable;
import rx.Subscriber;
import rx.android.AndroidSubscriptions;
import rx.android.internal.Assertions;
import rx.functions.Action0;

/**
 * Emits the up event of each tap on the view: a press that is released inside the view without
 * having moved further than the touch slop. Without canBeLongTaps, a press held past the long
 * press timeout is no tap.
 */
public class OnSubscribeViewTapEvent implements Observable.OnSubscribe<MotionEvent> {
    final View view;
    final boolean canBeLongTaps;

    public OnSubscribeViewTapEvent(View view, boolean canBeLongTaps) {
        this.view = view;
        this.canBeLongTaps = canBeLongTaps;
    }

    @Override
    public void call(final Subscriber<? super MotionEvent> subscriber) {
        // The composite and the view listener are changed without locks, so this throws off the UI
        // thread.
        Assertions.assertUiThread();
        final CompositeOnTouchListener composite = CompositeOnTouchListener.forView(view);
        // This is the slop in pixels for the view's display.
        final int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        final View.OnTouchListener listener = new View.OnTouchListener() {
            // This state belongs to one subscription; each subscriber gets its own listener.
            boolean tracking;
            float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        tracking = true;
                        downX = event.getX();
                        downY = event.getY();
                        // Taking the down event keeps the rest of the gesture coming here.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // For example, with a slop of 24 px, a move of 25 px from the down point
                        // ends the tap; 24 px does not.
                        if (tracking && (Math.abs(event.getX() - downX) > touchSlop
                                || Math.abs(event.getY() - downY) > touchSlop)) {
                            tracking = false;
                        }
                        // Once past the slop, the rest of the gesture is reported as unhandled by
                        // this listener.
                        return tracking;
                    case MotionEvent.ACTION_UP:
                        // The up must lie within the view bounds, edges included. For example,
                        // with a 500 ms timeout, a 600 ms press is no tap.
                        boolean tap = tracking
                                && event.getX() >= 0 && event.getX() <= v.getWidth()
                                && event.getY() >= 0 && event.getY() <= v.getHeight()
                                && (canBeLongTaps || event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout());
                        // This is cleared before onNext, so the state is reset even if the
                        // subscriber throws.
                        tracking = false;
                        if (tap) {
                            subscriber.onNext(event);
                        }
                        return tap;
                    case MotionEvent.ACTION_CANCEL:
                        tracking = false;
                        return false;
                    default:
                        // Pointer down and up events keep the current answer.
                        return tracking;
                }
            }
        };

        composite.add(listener);
        // Removal runs on the UI thread, because the composite has no lock.
        subscriber.add(AndroidSubscriptions.unsubscribeInUiThread(new Action0() {
            @Override
            public void call() {
                composite.remove(listener);
            }
        }));
    }
}
