package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.UserProfile;

import rx.Observable;
import rx.functions.Func1;

class OauthStore$3 implements Func1
{
    final OauthStore  oauthStore;

    OauthStore$3( OauthStore store )
    {
        this.oauthStore = store;
    }

    @Override
    public Object call( Object obj )
    {
        return ignoreNotFound( (Throwable) obj );
    }

    // An auth failure becomes a null profile so the caller falls back to the prefill.
    public Observable<? extends UserProfile> ignoreNotFound( Throwable t )
    {
        // Only auth failures are swallowed; every other error is passed on so the caller still
        // sees it.
        if (VesselError.isAuthFailed( t ))
        {
            return Observable.just( (UserProfile) null );
        }
        else
        {
            return Observable.error( t );
        }
    }
}
