/*
 * A broadcast receiver that builds an intent aimed at SplashActivity and hands it, with the
 * received intent, to AppInviteReferral.a. It then reads a string through AppInviteReferral.b, and
 * a non-null string is parsed and stored as the app's pendingLink.
 */
package com.obvimex.chimp.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.appinvite.AppInviteReferral;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.activities.SplashActivity;

public class ReferralReceiver extends BroadcastReceiver {

    @Override
    public void onReceive( Context context, Intent intent ) {

        Intent deepLinkIntent = new Intent( context, SplashActivity.class );
        AppInviteReferral.a(intent, deepLinkIntent);
        String deepLink = AppInviteReferral.b(deepLinkIntent);

        // A null result leaves any earlier pendingLink in place.
        if( deepLink != null ){
            VesselApp.from(context).pendingLink = Uri.parse(deepLink);
        }

    }


}
