/*
 * Unsubscribe action for OnSubscribeApiClient. It runs the configured clientAction on the client,
 * then, unless keepConnected is set, calls e() when f() or g() returns true.
 */
package com.obvimex.chimp.ui.rx;

import com.google.android.gms.common.api.GoogleApiClient;

import rx.functions.Action0;

class OnSubscribeApiClient$1 implements Action0 {
    final OnSubscribeApiClient owner;
    final GoogleApiClient client;
    OnSubscribeApiClient$1(OnSubscribeApiClient owner, GoogleApiClient client) {
        this.owner = owner;
        this.client =  client;

    }

    @Override
    public void call() {
        // Runs whatever keepConnected is, and before the client calls below.
        owner.clientAction.call(client);

        if (!owner.keepConnected) {
            // Any throwable from f(), g() or e() is swallowed, so it does not escape
            // unsubscription.
            try {
                if (client.f() || client.g()) {
                    client.e();
                }
            } catch (Throwable e) {
                // ignore ...
            }
        }
    }
}
