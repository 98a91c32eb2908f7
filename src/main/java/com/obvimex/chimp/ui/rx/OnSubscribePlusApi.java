/*
 * Yields a GoogleApiClient with the Plus API and the profile scope once it connects. Each
 * subscription builds its own client through createClient. A callbacks object turns a successful
 * connection into onNext and a suspension or failure into onError, and connect then starts the
 * attempt. On unsubscribe, the client is disconnected only if it is connected or still connecting.
 * The callbacks must get the built client through setClient before connect, or onConnected would
 * emit null.
 */
package com.obvimex.chimp.ui.rx;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;
import com.obvimex.chimp.data.api.VesselEnvironment;
import com.obvimex.chimp.ui.GoogleAPIConnectionException;
import com.obvimex.chimp.ui.GoogleAPIConnectionSuspendedException;
import com.obvimex.chimp.ui.activities.VesselActivity;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.internal.Assertions;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public class OnSubscribePlusApi implements Observable.OnSubscribe<GoogleApiClient>
{
    private final VesselActivity activity;
    private final VesselEnvironment environment;

    public OnSubscribePlusApi(VesselEnvironment environment, VesselActivity activity)
    {
        this.environment = environment;
        this.activity = activity;
    }

    @Override
    public void call(final Subscriber<? super GoogleApiClient> subscriber) {
        Assertions.assertUiThread();
        final GoogleApiClient client = createClient(subscriber);
        // An exception thrown synchronously by connect is reported through onError, and the
        // unsubscribe action below is still attached.
        try {
            client.connect();
        } catch (Throwable t) {
            subscriber.onError(t);
        }

        Subscription unsubscribe = Subscriptions.create(
            new Action0() {
                @Override
                public void call() {
                    // Disconnecting is skipped for a client that failed or was never connected.
                    if (client.isConnected() || client.isConnecting()) {
                        Plus.h.a(client);
                        client.disconnect();
                    }
                }
            }
        );
        subscriber.add(unsubscribe);
    }
    /**
     * Protected so a subclass can supply a different client; it must still link the client to
     * callbacks that report to this subscriber.
     */
    protected GoogleApiClient createClient(Subscriber<? super GoogleApiClient> subscriber) {
        // One object serves as both the connection and the failure listener, so success and
        // failure reach the same subscriber.
        ApiClientConnectionCallbacks apiClientConnectionCallbacks = new ApiClientConnectionCallbacks(subscriber);
        GoogleApiClient client = new GoogleApiClient.Builder(activity)
            .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks)apiClientConnectionCallbacks)
            .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener)apiClientConnectionCallbacks)
            .addApi(Plus.API, Plus.PlusOptions.builder()
                .a(environment.plusOptionsValue)
                .build())
            .addScope(new Scope("profile"))
            .build();
        // The callbacks exist before the client they report on, so the reference is filled in
        // afterwards, before connect is called.
        apiClientConnectionCallbacks.setClient(client);
        return client;
    }

    /**
     * Forwards client connection events to one observer: success as the client itself, suspension
     * and failure as distinct exception types.
     */
    private class ApiClientConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener
    {
        private final Observer<? super GoogleApiClient> observer;
        /**
         * Null until setClient runs, so it must be set before any connection callback can fire.
         */
        private GoogleApiClient client;

        ApiClientConnectionCallbacks(Observer<? super GoogleApiClient> observer) {
            this.observer = observer;
        }

        @Override
        public void onConnected(Bundle connectionHint) {
            // Emits the same client object on every onConnected call.
            observer.onNext(client);
        }

        @Override
        public void onConnectionSuspended(int cause) {
            // A suspension ends the stream with an error instead of waiting for a reconnect.
            observer.onError(new GoogleAPIConnectionSuspendedException(cause));
        }

        @Override
        public void onConnectionFailed(ConnectionResult result) {
            // Wraps the ConnectionResult in the exception so the subscriber can read why the
            // connection failed.
            observer.onError(new GoogleAPIConnectionException("Error connecting to GoogleApiClient.", result));
        }

        public void setClient(GoogleApiClient client) {
            this.client = client;
        }
    }
}
