/*
 * Result of OauthStore.signIn. In the shown code one field is set and the other is null: profile
 * after a successful login, prefill after an auth failure.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.OAuthAccountPrefill;
import com.obvimex.chimp.data.api.model.UserProfile;

// account stuff
public class OauthStore$ProfileOrPrefill
{
    public final UserProfile profile;
    public final OAuthAccountPrefill prefill;

    public OauthStore$ProfileOrPrefill(UserProfile profile, OAuthAccountPrefill prefill)
    {
        this.profile = profile;
        this.prefill = prefill;
    }
}
