/*
 * Emits AudioCapabilities each time an AudioCapabilitiesReceiver reports a change. Each subscriber
 * gets its own receiver, registered on subscribe and unregistered when it unsubscribes; the stream
 * never completes on its own.
 */
package com.obvimex.chimp.ui.rx;

import android.content.Context;

import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.AndroidSubscriptions;
import rx.android.internal.Assertions;
import rx.functions.Action0;

public class OnSubscribeAudioCapabilities implements Observable.OnSubscribe<AudioCapabilities> {
    private final Context context;

    public OnSubscribeAudioCapabilities(Context context) {
        this.context = context;
    }

    @Override
    public void call(final Subscriber<? super AudioCapabilities> subscriber) {
        // Subscribing off the UI thread throws here, before any receiver exists.
        Assertions.assertUiThread();
        AudioCapabilitiesReceiver.Listener listener = new AudioCapabilitiesReceiver.Listener() {
            @Override
            public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
                subscriber.onNext(audioCapabilities);
            }
        };
        final AudioCapabilitiesReceiver receiver = new AudioCapabilitiesReceiver(context, listener);
        // Unregistering is pushed onto the UI thread whatever thread the unsubscribe comes from.
        Subscription unsubscribe = AndroidSubscriptions.unsubscribeInUiThread(new Action0() {
            @Override
            public void call() {
                receiver.unregister();
            }
        });
        receiver.register();
        // In RxJava, adding to a subscriber that has already unsubscribed runs the subscription at
        // once, so the receiver is still unregistered.
        subscriber.add(unsubscribe);
    }
}
