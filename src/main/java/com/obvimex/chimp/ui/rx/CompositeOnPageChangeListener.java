/*
 * Sends one ViewPager page-change callback to any number of listeners plus one optional delegate.
 * For every event the listeners are called in the order added, then the delegate. observe()
 * exposes page selections as an Observable<Integer>: each subscription registers its own listener
 * here and removes it on unsubscribe. The pager field is package-visible so the subscribe logic
 * can read the current item.
 */
package com.obvimex.chimp.ui.rx;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.obvimex.chimp.ui.model.IViewPager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class CompositeOnPageChangeListener implements OnPageChangeListener {

    final IViewPager pager;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    /**
     * Optional single extra receiver, called after the listener list for every event. Null means
     * there is none.
     */
    private OnPageChangeListener delegate = null;

    public CompositeOnPageChangeListener(IViewPager pager) {
        this.pager = pager;
    }

    public Observable<Integer> observe() {
        // Nothing is registered until someone subscribes, and each subscription adds a separate
        // listener.
        return Observable.create(new CompositeOnPageChangeListener$1(this));
    }

    public void setDelegate(OnPageChangeListener delegate) {
        // Replaces any earlier delegate. Passing null turns delegate calls off.
        this.delegate = delegate;
    }

    public boolean addListener(OnPageChangeListener listener) {
        return listeners.add(listener);
    }

    public boolean removeListener(OnPageChangeListener listener) {
        // Removes the first equal entry and reports whether one was found. A listener added twice
        // needs two removals.
        return listeners.remove(listener);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A copy is iterated, so listeners may be added or removed from inside a callback.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (delegate != null) delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(position);
        }
        if (delegate != null) delegate.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrollStateChanged(state);
        }
        if (delegate != null) delegate.onPageScrollStateChanged(state);
    }
}
