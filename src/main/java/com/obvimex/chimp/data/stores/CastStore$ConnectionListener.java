/*
 * Connection callbacks for the store's GoogleApiClient. A first connection launches the cast app
 * named by environment.castAppId. A connection after a suspension calls rejoinSession instead,
 * steered by the store's reconnecting flag. The launch and any later joins all report to an
 * ApplicationLaunchCallback, which may call joinApp again and shares the retriesLeft counter kept
 * here.
 */
package com.obvimex.chimp.data.stores;

import android.os.Bundle;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.GoogleApiClient;

import timber.log.Timber;

class CastStore$ConnectionListener implements GoogleApiClient.ConnectionCallbacks {

    private final CastDevice device;
    /**
     * Join retries still allowed; ApplicationLaunchCallback decrements it on each failure and sets
     * it back to 30 after a success.
     */
    int retriesLeft = 30;
    final CastStore store;

    public CastStore$ConnectionListener(CastStore store, CastDevice device) {
        this.store = store;
        this.device = device;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // The flag is cleared before rejoining, so only the first connection after a suspension
        // takes this path.
        if (store.reconnecting) {
            store.reconnecting = false;
            store.rejoinSession();
        }
        else {
            launchApp();
        }
    }

    private void launchApp() {
        // Nothing is launched once tearDown has cleared apiClient, or while apiClient.f() is
        // false.
        if (store.apiClient == null || !store.apiClient.f()) {
            return;
        }

        Timber.d(String.format("Connected to %s, launching app", device.c()));
        try {
            Cast.b.a(store.apiClient, store.environment.castAppId, false)
                    .a(new CastStore$ConnectionListener$ApplicationLaunchCallback(this));
        } catch (Exception x) {
            store.tearDown("Failed to launch application");
        }
    }

    /**
     * Package-private so that RetryRunnable can call it; the same guard as launchApp turns a retry
     * after tearDown into a no-op.
     */
    void joinApp() {
        if (store.apiClient == null || !store.apiClient.f()) {
            return;
        }

        Timber.d("Attempting to join existing app");
        Cast.b.a(store.apiClient, store.environment.castAppId)
                .a(new CastStore$ConnectionListener$ApplicationLaunchCallback(this));
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Timber.d("Connection was suspended");
        // Marks the store so that the next onConnected rejoins instead of launching a new app.
        store.reconnecting = true;
        store.onConnectionLost();
    }
}
