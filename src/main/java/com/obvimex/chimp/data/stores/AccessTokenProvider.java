package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.ui.activities.VesselActivity;

import rx.Observable;

/**
 * A store that signs the user in with an outside identity provider (Facebook, Google); OauthStore
 * picks one per OauthStore$Service.
 */
public interface AccessTokenProvider {

    /**
     * Runs the provider's sign-in from the activity and emits the access token it grants.
     */
    Observable<String> getAccessToken(VesselActivity activity);
}
