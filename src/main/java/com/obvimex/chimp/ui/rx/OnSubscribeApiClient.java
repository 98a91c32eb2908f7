/*
 * Turns a GoogleApiClient.Builder into an Observable source. Each subscription builds a client
 * whose callbacks report to that subscriber, calls c() on it, and registers an unsubscribe action.
 * Items and errors come from the connection callbacks, not from call() itself, except when c()
 * throws. On unsubscribe the supplied action runs on the client, followed by e() unless
 * keepConnected is true.
 */
package com.obvimex.chimp.ui.rx;

import com.google.android.gms.common.api.GoogleApiClient;
import com.obvimex.chimp.data.api.VesselEnvironment;
import com.obvimex.chimp.ui.activities.VesselActivity;

import rx.Observable;
import rx.Subscriber;
import rx.android.internal.Assertions;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

    /**
     * Include connect/disconnect handling as part of subscription.
     */
public class OnSubscribeApiClient implements Observable.OnSubscribe<GoogleApiClient> {

    /**
     * Reference to parent activity
     */
    private final VesselActivity activity;

    /**
     * Actual client builder
     */
    private final GoogleApiClient.Builder builder;

    /**
     * Is ApiClient to remain connected subsequent to subscription
     */
    final boolean keepConnected;

    /**
     * Action applied to the ApiClient on unsubscribe
     */
    final Action1<GoogleApiClient> clientAction;

    public OnSubscribeApiClient(VesselEnvironment env,
            VesselActivity activity,
            GoogleApiClient.Builder builder,
            boolean keepConnected,
            Action1<GoogleApiClient> callback)
    {
        this.keepConnected = keepConnected;
        this.activity = activity;
        this.builder = builder;
        this.clientAction = callback;
    }

    @Override
    public void call(Subscriber<? super GoogleApiClient> subscriber) {
        // Subscribing must happen on the UI thread, or this assertion fails.
        Assertions.assertUiThread();

        // connect() only builds the client and wires up the callbacks; c() is called next.
        final GoogleApiClient client = connect(subscriber);

        try {
            client.c();

        } catch (Throwable err) {
            // A throwable from c() reaches the subscriber as an error. The unsubscribe action
            // below is still added.
            subscriber.onError(err);
        }

        // Ties cleanup to this subscriber, so clientAction runs when it unsubscribes.
        subscriber.add(Subscriptions.create(new OnSubscribeApiClient$1(this, client)));
    }

    /**
     * Protected so a subclass can supply the client differently. The callbacks object reports to
     * the given subscriber.
     */
    protected GoogleApiClient connect(Subscriber<? super GoogleApiClient> subscriber) {
        OnSubscribeApiClient$ApiClientConnectionCallbacks callbacks =
                new OnSubscribeApiClient$ApiClientConnectionCallbacks(this, subscriber);

        builder.addConnectionCallbacks(callbacks)
               .addOnConnectionFailedListener(callbacks);

        final GoogleApiClient client = builder.build();
        // Set before call() reaches c(), so callbacks from then on emit the built client and not
        // null.
        callbacks.setClient(client);
        return client;
    }
}
