/*
 * Passes the client's connection callbacks on to the subscriber. A connection emits the client as
 * an item, while a suspension or a failed connection ends the stream with an error. The client is
 * supplied after construction, once the builder has built it.
 */
package com.obvimex.chimp.ui.rx;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.obvimex.chimp.ui.GoogleAPIConnectionException;
import com.obvimex.chimp.ui.GoogleAPIConnectionSuspendedException;

import rx.Observer;

/**
* Callback class for connection events
*/
class OnSubscribeApiClient$ApiClientConnectionCallbacks
   implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
   final OnSubscribeApiClient owner;
   private final Observer<? super GoogleApiClient> observer;
   /**
    * Stays null until setClient is called. OnSubscribeApiClient.connect calls it right after
    * build().
    */
   private GoogleApiClient client;

   OnSubscribeApiClient$ApiClientConnectionCallbacks(OnSubscribeApiClient owner, Observer<? super GoogleApiClient> observer) {
       this.owner = owner;
       this.observer = observer;

   }

   @Override
   public void onConnected(Bundle bundle) {
       // Each onConnected call emits the client again, and nothing here completes the stream.
       observer.onNext(client);
   }

   @Override
   public void onConnectionSuspended(int cause) {
       observer.onError(new GoogleAPIConnectionSuspendedException(cause));
   }

   @Override
   public void onConnectionFailed(ConnectionResult result) {
       // The ConnectionResult travels inside the exception to the subscriber.
       observer.onError(new GoogleAPIConnectionException("Error connecting to GoogleApiClient.", result));
   }

   public void setClient(GoogleApiClient client) {
       this.client = client;
   }
}
