/*
 * Last step of the prefill path in OauthStore: it maps the answer to whether an account exists for
 * the prefill's email either to an error or to a result that carries only the prefill.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.OAuthAccountPrefill;
import com.obvimex.chimp.data.api.model.VesselErrorType;

import rx.functions.Func1;

class OauthStore$1$1 implements Func1
{
    final OauthStore$1         parent;

    final OAuthAccountPrefill  prefill;

    OauthStore$1$1( OauthStore$1 outer, OAuthAccountPrefill prefill )
    {
        this.parent = outer;
        this.prefill = prefill;
    }

    @Override
    public Object call( Object o )
    {
        return prefillIfEmailFree( (Boolean) o );
    }

    public OauthStore$ProfileOrPrefill prefillIfEmailFree( Boolean exists )
    {
        // A true answer throws inside map, so RxJava delivers the VesselError through onError; a
        // null Boolean fails when it is unboxed.
        if (exists)
        {
            throw new VesselError( VesselErrorType.OAUTH_EMAIL_ALREADY_USED );
        }
        else
        {
            return new OauthStore$ProfileOrPrefill( null, this.prefill );
        }
    }
}
