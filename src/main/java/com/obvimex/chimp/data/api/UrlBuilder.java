/*
 * Appends each map entry to the URL as an encoded query parameter after any existing query, in the
 * map's key order.
 */
package com.obvimex.chimp.data.api;

import android.net.Uri;

import java.util.Map;

public class UrlBuilder
{

    public static String appendQuery(String url, Map<String,String> params)
    {
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        for( String k : params.keySet() )
        {
            uriBuilder.appendQueryParameter(k, params.get(k));
        }

        return uriBuilder.toString();

    }
}
