/*
 * Receives the results of both the launch and the join attempts that ConnectionListener starts.
 * When status.e() is true and the store still holds an apiClient, it creates the message channel,
 * registers it under its namespace and publishes the session id that startCasting's pending
 * subscription waits for. Otherwise it retries the join every 3000 ms, drawing on the retriesLeft
 * budget kept on the listener, and tears the store down once that budget is used up.
 */
package com.obvimex.chimp.data.stores;

import android.os.Handler;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

import timber.log.Timber;

class CastStore$ConnectionListener$ApplicationLaunchCallback implements ResultCallback<Cast.ApplicationConnectionResult> {

    final CastStore$ConnectionListener listener;

    CastStore$ConnectionListener$ApplicationLaunchCallback(CastStore$ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(Cast.ApplicationConnectionResult result) {
        Status status = result.a();
        // If tearDown has already cleared apiClient, this falls to the retry branch, and the
        // scheduled joinApp then returns at once, so no further attempts follow.
        if (status.e() && listener.store.apiClient != null) {
            listener.store.channel = new CastStore$VesselChannel(listener.store);
            try {
                Cast.b.a(listener.store.apiClient, listener.store.channel.getNamespace(), listener.store.channel);
                // Published only after the channel is registered, because subscribers react by
                // sending PLAY_MEDIA through that channel.
                listener.store.sessionId.onNext(result.b());
            } catch (IOException x) {
                Timber.e("Exception while creating channel", x);
                listener.store.tearDown("Exception while creating channel");
            }
            // Refills the budget after a success, even when channel setup threw, so a later launch
            // failure again gets 30 retries.
            listener.retriesLeft = 30;
        }
        else {
            Timber.d(String.format("Launch failed. Message: %s. Status Code: %d", status.c(), status.f()));
            // With 30 retries and a 3000 ms delay, the last join is attempted roughly 90 seconds
            // after the first failure, and the next failure then tears down.
            if (listener.retriesLeft > 0) {
                Timber.d(String.format("Scheduling join attempt in %dms, due to timeout. Attempts left: %d", 3000, listener.retriesLeft));
                listener.retriesLeft--;
                // The no-argument Handler binds to the calling thread's Looper, so the retry runs
                // on the thread that delivered this result.
                new Handler().postDelayed(new CastStore$ConnectionListener$ApplicationLaunchCallback$RetryRunnable(this), 3000L);
            }
            else {
                listener.store.tearDown("No retries left. Tearing down chromecast");
            }
        }
    }
}
