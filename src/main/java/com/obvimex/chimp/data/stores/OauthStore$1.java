/*
 * switchMap step of OauthStore.loadProfileOrPrefill: it takes the fetched OAuth prefill, asks
 * UserStore whether an account already uses its email, and hands the answer together with the
 * prefill to OauthStore$1$1.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.OAuthAccountPrefill;

import rx.Observable;
import rx.functions.Func1;

class OauthStore$1 implements Func1
{
    final OauthStore oauthStore;

    OauthStore$1( OauthStore store )
    {
        oauthStore = store;
    }

    @Override
    public Object call( Object o )
    {
        return resolvePrefill( (OAuthAccountPrefill) o );
    }

    public Observable<? extends OauthStore$ProfileOrPrefill> resolvePrefill( final OAuthAccountPrefill prefill )
    {
        return oauthStore.userStore.checkAccountExists(prefill.email).map( new OauthStore$1$1( this, prefill ) );
    }
}
