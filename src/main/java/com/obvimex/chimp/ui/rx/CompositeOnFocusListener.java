/*
 * Lets several focus listeners share one view. The view has a single OnFocusChangeListener slot,
 * so one composite per view fills it and passes each focus change to its listeners in the order
 * they were added. forView finds or creates that composite, and callers then add or remove their
 * own listeners on it.
 */
package com.obvimex.chimp.ui.rx;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CompositeOnFocusListener implements View.OnFocusChangeListener {
    /**
     * Keys are held weakly, so an entry can be dropped once its view is no longer reachable
     * elsewhere.
     */
    private static final Map<View, CompositeOnFocusListener> viewListeners = new WeakHashMap<>();

    private final List<View.OnFocusChangeListener> listeners = new ArrayList<>();

    public static CompositeOnFocusListener forView(View view) {
        CompositeOnFocusListener listener = viewListeners.get(view);
        if (listener == null) {
            listener = new CompositeOnFocusListener();
            viewListeners.put(view, listener);
            // This replaces whatever focus listener the view had before. Later calls for the same
            // view reuse this composite and do not set it again.
            view.setOnFocusChangeListener(listener);
        }
        return listener;
    }

    public boolean addListener(View.OnFocusChangeListener listener) {
        return listeners.add(listener);
    }

    public boolean removeListener(View.OnFocusChangeListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Looping over a snapshot lets a listener add or remove listeners from inside its own
        // callback.
        for (View.OnFocusChangeListener listener : new ArrayList<>(listeners)) {
            listener.onFocusChange(v, hasFocus);
        }
    }
}
