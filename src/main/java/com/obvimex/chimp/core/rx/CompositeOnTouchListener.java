package com.obvimex.chimp.core.rx;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Fans a view's single touch-listener slot out to any number of listeners, called in the order
 * they were added. The event counts as handled when any listener handled it.
 */
public class CompositeOnTouchListener implements View.OnTouchListener {
    /**
     * Weak keys keep a discarded view from being held here; each view gets at most one composite.
     */
    private static final Map<View, CompositeOnTouchListener> viewListeners = new WeakHashMap<>();

    /**
     * Duplicates are allowed: a listener added twice runs twice, and remove takes out only one
     * copy.
     */
    private final List<View.OnTouchListener> listeners = new ArrayList<>();

    /**
     * The composite is installed on the view only on first request, replacing any touch listener
     * set on the view before.
     */
    public static CompositeOnTouchListener forView(View view) {
        // This has no lock; the shown callers assert the UI thread before getting here.
        CompositeOnTouchListener listener = viewListeners.get(view);
        if (listener == null) {
            listener = new CompositeOnTouchListener();
            viewListeners.put(view, listener);
            // If something later sets another touch listener on the view, this composite stays in
            // the map but gets no events.
            view.setOnTouchListener(listener);
        }
        return listener;
    }

    public boolean add(View.OnTouchListener listener) {
        return listeners.add(listener);
    }

    public boolean remove(View.OnTouchListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        // A listener may be removed by its own callback (a subscription ending on a tap), so the
        // list is copied first.
        for (View.OnTouchListener listener : new ArrayList<>(listeners)) {
            // The bitwise or keeps calling the rest after one listener has handled the event.
            handled |= listener.onTouch(v, event);
        }
        return handled;
    }
}
