/*
 * Turns the video view's info callbacks into a stream of MediaPlayerInfo values. Each subscriber
 * adds its own listener to the view's shared CompositeOnInfoListener and removes it when it
 * unsubscribes, so several streams can watch one player; none of them ever completes.
 */
package com.obvimex.chimp.ui.rx;

import android.media.MediaPlayer;

import com.obvimex.chimp.data.api.model.MediaPlayerInfo;
import com.obvimex.chimp.ui.views.RxVideoView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.AndroidSubscriptions;
import rx.android.internal.Assertions;
import rx.functions.Action0;

public class OnSubscribeMediaPlayerInfo implements Observable.OnSubscribe<MediaPlayerInfo> {
    private final RxVideoView videoView;

    public OnSubscribeMediaPlayerInfo(RxVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void call(final Subscriber<? super MediaPlayerInfo> subscriber) {
        Assertions.assertUiThread();
        // The first request for this view creates the composite and installs it on the player.
        final CompositeOnInfoListener compositeListener = CompositeOnInfoListener.forView(videoView);

        final MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                subscriber.onNext(new MediaPlayerInfo(mediaPlayer, what, extra));
                // Returning false leaves it to the other listeners whether the event counts as
                // handled.
                return false;
            }
        };
        // Removal happens on the UI thread, the same thread subscribe asserts, because the
        // composite's ArrayList is not synchronized.
        Subscription unsubscribe = AndroidSubscriptions.unsubscribeInUiThread(new Action0() {
            @Override
            public void call() {
                compositeListener.removeListener(infoListener);
            }
        });
        compositeListener.addListener(infoListener);
        subscriber.add(unsubscribe);
    }
}
