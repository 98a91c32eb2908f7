/*
 * Fans out ViewPager page-change callbacks to any number of registered listeners and one optional
 * delegate, and also offers page selection as an RxJava Observable. Each callback goes first to a
 * snapshot of the listener list, in insertion order, and then to the delegate. pageChanges adds a
 * private listener for each subscriber and removes it again when that subscriber unsubscribes, so
 * the listener list is shared by manual registrations and live subscriptions.
 */
package com.obvimex.chimp.ui.views;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public class CompositeOnPageChangeListener implements OnPageChangeListener {
    /**
     * Read only by pageChanges, to give each new subscriber the current page index.
     */
    final IViewPager viewPager;

    public CompositeOnPageChangeListener(IViewPager viewPager){
        this.viewPager = viewPager;
    }

    // Emits the current item on subscribe, then every newly selected page.
    public Observable<Integer> pageChanges() {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                final OnPageChangeListener l = new OnPageChangeListener() {
                    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override public void onPageSelected(int position) {
                        subscriber.onNext(position);
                    }

                    @Override public void onPageScrollStateChanged(int state) {
                    }
                };
                // Registered before the first emission, so no selection after this point is lost
                // to the subscriber.
                addListener(l);
                // Unsubscribing detaches this subscriber's listener, so a finished subscription
                // receives no further callbacks.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override public void call() {
                        removeListener(l);
                    }
                }));
                // Each subscriber gets a value at once, even if no page is ever selected
                // afterwards.
                subscriber.onNext(viewPager.getCurrentItem());
            }
        });
    }

    /**
     * Duplicates are allowed, since add on an ArrayList always returns true, and removeListener
     * drops only the first equal entry.
     */
    private final List<OnPageChangeListener> listeners = new ArrayList<OnPageChangeListener>();

    /**
     * Called after all listeners. Null means there is no delegate, and setDelegate replaces any
     * previous one.
     */
    private OnPageChangeListener delegate = null;

    public void setDelegate(OnPageChangeListener delegate) {
        this.delegate = delegate;
    }

    public boolean addListener(OnPageChangeListener listener) {
        return listeners.add(listener);
    }

    public boolean removeListener(OnPageChangeListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A copy is iterated, so a listener may be added or removed from inside a callback.
        for (OnPageChangeListener listener : new ArrayList<OnPageChangeListener>(listeners)) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        if (null != delegate) {
            delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Iterates a snapshot, for the same reason as in onPageScrolled.
        for (OnPageChangeListener listener : new ArrayList<OnPageChangeListener>(listeners)) {
            listener.onPageSelected(position);
        }

        if (null != delegate) {
            delegate.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Iterates a snapshot here as well, and the delegate again runs last.
        for (OnPageChangeListener listener : new ArrayList<OnPageChangeListener>(listeners)) {
            listener.onPageScrollStateChanged(state);
        }

        if (null != delegate) {
            delegate.onPageScrollStateChanged(state);
        }
    }
}
