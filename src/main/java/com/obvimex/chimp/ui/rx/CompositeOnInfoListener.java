/*
 * Lets several listeners share a single MediaPlayer info callback, since the player holds just one
 * OnInfoListener. forView keeps one composite per RxVideoView and installs it on the view the
 * first time it is requested.
 */
package com.obvimex.chimp.ui.rx;

import android.media.MediaPlayer;

import com.obvimex.chimp.ui.views.RxVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CompositeOnInfoListener implements MediaPlayer.OnInfoListener {

    /**
     * Weak keys let an entry vanish once its view is otherwise unreachable, and the map is not
     * synchronized.
     */
    private static final Map<RxVideoView, CompositeOnInfoListener> listenersByView = new WeakHashMap<>();
    private final List<MediaPlayer.OnInfoListener> listeners = new ArrayList<>();

    public static CompositeOnInfoListener forView(RxVideoView player)
    {
        CompositeOnInfoListener compositeListener = listenersByView.get(player);
        if (compositeListener == null) {
            compositeListener = new CompositeOnInfoListener();
            listenersByView.put(player, compositeListener);
            player.setOnInfoListener(compositeListener);
        }
        return compositeListener;
    }

    public boolean addListener(MediaPlayer.OnInfoListener listener) {
        // Duplicates are kept, and removeListener removes only one occurrence at a time.
        return listeners.add(listener);
    }

    public boolean removeListener(MediaPlayer.OnInfoListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        boolean didWorkAtAll = false;
        // Iterating over a copy lets a listener add or remove listeners during dispatch without a
        // ConcurrentModificationException.
        for (MediaPlayer.OnInfoListener listener : new ArrayList<>(listeners)) {
            // The non-short-circuit |= calls every listener even after one returns true; with
            // results false, true, false the method returns true.
            didWorkAtAll |= listener.onInfo(mediaPlayer, i, i2);
        }
        return didWorkAtAll;
    }
}
