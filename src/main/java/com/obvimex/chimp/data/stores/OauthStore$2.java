/*
 * switchMap step of OauthStore.signIn that runs after a login attempt; it keeps the vendor and
 * token so it can start the prefill path when login gave no profile.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.UserProfile;

import rx.Observable;
import rx.functions.Func1;

class OauthStore$2 implements Func1
{
    final OauthStore store;

    final OauthStore$Service   service;

    final String token;
    OauthStore$2( OauthStore store, OauthStore$Service service, String token )
    {
        this.store = store;
        this.service = service;
        this.token = token;
    }

    @Override
    public Object call( Object o )
    {
        return profileOrFallback( (UserProfile) o );
    }

    public Observable<? extends OauthStore$ProfileOrPrefill> profileOrFallback( UserProfile profile )
    {
        // A null profile here comes from OauthStore$3, which turns an auth failure into null.
        if (profile != null)
        {
            return Observable.just( new OauthStore$ProfileOrPrefill( profile, null ) );
        }
        else
        {
            return store.loadProfileOrPrefill( service, token );
        }
    }
}
