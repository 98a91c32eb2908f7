/*
 * Result handler attached to every sendMessage call. It only logs when result.e() is false, with
 * no retry and no change to store state.
 */
package com.obvimex.chimp.data.stores;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import timber.log.Timber;

class CastStore$SendResultCallback implements ResultCallback<Status> {

    final CastStore store;

    CastStore$SendResultCallback(CastStore store) {
        this.store = store;
    }

    @Override
    public void a(Status result) {
        if (!result.e()) {
            Timber.e("Sending message failed");
        }
    }
}
