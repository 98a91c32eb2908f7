/*
 * OAuth vendors; apiName is the string sent to UserStore and matched by OauthStore.serviceFor.
 */
package com.obvimex.chimp.data.stores;

public enum OauthStore$Service
{
    FACEBOOK( "facebook" ), GOOGLE( "google" );
    public final String apiName;

    private OauthStore$Service( String apiName )
    {
        this.apiName = apiName;
    }
}
