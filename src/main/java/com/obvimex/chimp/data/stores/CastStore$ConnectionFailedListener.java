/*
 * Failure callback registered on the GoogleApiClient built in CastStore.connect. Every failed
 * connection, whatever its ConnectionResult, ends in tearDown, which drops apiClient and resets
 * the session and connected state.
 */
package com.obvimex.chimp.data.stores;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

class CastStore$ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    final CastStore store;

    CastStore$ConnectionFailedListener(CastStore store) {
        this.store = store;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        store.tearDown("Connection failed");
    }
}
