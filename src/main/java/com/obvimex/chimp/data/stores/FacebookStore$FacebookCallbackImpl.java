/*
 * Turns Facebook login outcomes into emissions on the subject that getAccessToken returned: the
 * token string when a current token exists and grants the required permissions, otherwise an
 * error.
 */
package com.obvimex.chimp.data.stores;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.VesselErrorType;

import rx.subjects.BehaviorSubject;

import timber.log.Timber;

class FacebookStore$FacebookCallbackImpl
        implements FacebookCallback<LoginResult> {
    final FacebookStore store;
    private final BehaviorSubject<String> subject;

    public FacebookStore$FacebookCallbackImpl(FacebookStore store, BehaviorSubject<String> subject) {
        this.store = store;
        this.subject = subject;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // The LoginResult argument is ignored; the SDK's current token is read through the store
        // instead.
        AccessToken fbAccessToken = store.getCurrentToken();
        if (fbAccessToken != null) {
            if (store.lacksRequiredPermissions(fbAccessToken)) {
                subject.onError(new VesselError(VesselErrorType.FB_INSUFFICIENT_PERMISSIONS));
            } else {
                subject.onNext(fbAccessToken.getToken());
            }
        } else {
            // A success with no current token is still reported as an error.
            subject.onError(new RuntimeException("Failed to get an access token"));
        }
    }

    /**
     * A cancel still yields the token when a usable one is current; only when none exists is the
     * session cleared before the error is sent.
     */
    @Override
    public void onCancel() {
        AccessToken fbAccessToken = store.getCurrentToken();
        if (fbAccessToken != null) {
            if (store.lacksRequiredPermissions(fbAccessToken)) {
                subject.onError(new VesselError(VesselErrorType.FB_INSUFFICIENT_PERMISSIONS));
            } else {
                subject.onNext(fbAccessToken.getToken());
            }
        } else {
            store.clearSession();
            subject.onError(new RuntimeException("Failed to get an access token"));
        }
    }

    @Override
    public void onError(FacebookException e) {
        // The subject receives the error before clearSession runs, and clearSession asserts it is
        // on the UI thread.
        Timber.e("Error with facebook login", e);
        subject.onError(e);

        store.clearSession();
    }
}
