// Stand-in for Play services' AppInviteReferral (com.google.android.gms.appinvite), which is not
// served: reads and copies the referral (deep link) that an invitation's intent carries.
package com.google.android.gms.appinvite;

import android.content.Intent;
import android.os.Bundle;

public class AppInviteReferral {
    public static final String EXTRA_REFERRAL_BUNDLE = "com.google.android.gms.appinvite.REFERRAL_BUNDLE";
    public static final String EXTRA_DEEP_LINK = "com.google.android.gms.appinvite.DEEP_LINK";

    /** Whether the intent carries a referral. */
    public static boolean a(Intent intent) {
        return intent != null && intent.getBundleExtra(EXTRA_REFERRAL_BUNDLE) != null;
    }

    /** The referral's deep link, or null. */
    public static String b(Intent intent) {
        Bundle referral = intent == null ? null : intent.getBundleExtra(EXTRA_REFERRAL_BUNDLE);
        return referral == null ? null : referral.getString(EXTRA_DEEP_LINK);
    }

    /** Copies the referral of one intent into another. */
    public static Intent a(Intent source, Intent target) {
        Bundle referral = source == null ? null : source.getBundleExtra(EXTRA_REFERRAL_BUNDLE);
        if (referral != null) {
            target.putExtra(EXTRA_REFERRAL_BUNDLE, new Bundle(referral));
        }
        return target;
    }
}
