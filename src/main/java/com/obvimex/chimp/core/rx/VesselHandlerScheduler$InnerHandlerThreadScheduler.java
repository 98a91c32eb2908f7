/*
 * Worker that runs Rx actions on one Android Handler. An undelayed action that is already on the
 * handler's looper runs at once; anything else is posted as a ScheduledAction. Each pending posted
 * action is held in a shared CompositeSubscription, so unsubscribing the worker cancels them
 * together.
 */
package com.obvimex.chimp.core.rx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.internal.schedulers.ScheduledAction;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

final class VesselHandlerScheduler$InnerHandlerThreadScheduler extends Scheduler.Worker {
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    final Handler handler;

    public VesselHandlerScheduler$InnerHandlerThreadScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Subscription schedule(final Action0 action) {
        return schedule(action, 0L, TimeUnit.MILLISECONDS);
    }

    @Override
    public Subscription schedule(final Action0 action, long delay, TimeUnit unit) {
        final Subscription subscription;
        // If the current looper is the same as the handler's then don't bother sending a message
        if (delay <= 0 && Looper.myLooper() == handler.getLooper()) {
            action.call();
            // Nothing is left to cancel, so the caller gets a subscription that is already
            // unsubscribed.
            subscription = Subscriptions.unsubscribed();
        } else {
            ScheduledAction scheduledAction = new ScheduledAction(action);
            subscription = scheduledAction;
            // Unsubscribing the returned action also removes its pending Runnable from the
            // handler's queue, so a cancelled action never runs.
            scheduledAction.add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    handler.removeCallbacks(scheduledAction);
                }
            }));
            // Links the action to the worker's set, so it removes itself from that set once it is
            // unsubscribed.
            scheduledAction.addParent(subscriptions);
            subscriptions.add(subscription);
            handler.postDelayed(scheduledAction, unit.toMillis(delay));
        }
        return subscription;
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }
}
