/*
 * Signs in with Facebook or Google tokens and maps vendor names to token providers. signIn tries
 * UserStore.loginOAuth, and OauthStore$3 turns an auth failure into a null profile. OauthStore$2
 * then either wraps the profile or calls loadProfileOrPrefill. That method fetches a prefill and,
 * through OauthStore$1 and OauthStore$1$1, emits it only if its email is not yet used.
 */
package com.obvimex.chimp.data.stores;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

// account stuff
@Singleton
public class OauthStore
{
    /**
     * Package-private so OauthStore$1 can read it; the inject adapter sets the two store fields
     * below after the constructor, so they are null inside it.
     */
    UserStore userStore;

    @Inject
    FacebookStore fbStore;
    @Inject
    GoogleApiStore googleApiStore;

    @Inject
    public OauthStore(UserStore userStore)
    {
        this.userStore = userStore;
    }

    protected Observable<OauthStore$ProfileOrPrefill> loadProfileOrPrefill(OauthStore$Service vendor, String token) {
        return userStore.fetchOAuthPrefill(vendor.apiName, token).switchMap(new OauthStore$1(this));
    }

    public Observable<OauthStore$ProfileOrPrefill> signIn(OauthStore$Service vendor, String token) {
        return userStore.loginOAuth(vendor.apiName, token)
                .onErrorResumeNext(new OauthStore$3(this))
                .switchMap(new OauthStore$2(this, vendor, token));
    }

    public AccessTokenProvider providerFor(OauthStore$Service vendor)
    {
        if (vendor == null) return null;
        switch (vendor)
        {
            case FACEBOOK:
                return fbStore;
            case GOOGLE:
                return googleApiStore;
        }
        return null;
    }

    public AccessTokenProvider providerForName(String vendor) { return providerFor(serviceFor((vendor))); }

    public OauthStore$Service serviceFor(String vendor)
    {
        // A null vendor throws NullPointerException here; an unknown name returns null, which
        // providerFor also maps to null.
        if (vendor.equals(OauthStore$Service.FACEBOOK.apiName))
            return OauthStore$Service.FACEBOOK;
        else if (vendor.equals(OauthStore$Service.GOOGLE.apiName))
            return OauthStore$Service.GOOGLE;
        return null;
    }
}
