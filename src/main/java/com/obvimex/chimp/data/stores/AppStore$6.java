/*
 * Runs one OkHttp request synchronously on subscription, emits its response and then completes,
 * logging method and URL before the call and the status after it. AppStore.executeRequest
 * subscribes it on the io scheduler, so the blocking execute stays off the caller's thread.
 */
package com.obvimex.chimp.data.stores;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

class AppStore$6 implements Observable.OnSubscribe<Response> {
    final AppStore store;
    final Request request;

    AppStore$6(AppStore appStore, Request request) {
        store = appStore;
        this.request = request;
    }

    public void call(Subscriber<? super Response> subscriber) {
        try {
            String method = request.method();
            String url = request.urlString();
            Timber.d("Performing %s on %s", method, url);

            Response response = store.httpClient.newCall(request).execute();

            Timber.d("%s response for %s on %s", response.code(), request.method(), request.urlString());

            // Responses outside the 2xx range are only logged and still emitted, so callers must
            // check the status themselves.
            if (!response.isSuccessful()) {
                Timber.e("unsuccessful response for %s: %s, status code %s", method, url, response.code());
            }

            subscriber.onNext(response);

        } catch (IOException e) {
            subscriber.onError(e);
            return;
        }
        // This runs only after onNext; the error path returns before reaching it.
        subscriber.onCompleted();
    }
}
