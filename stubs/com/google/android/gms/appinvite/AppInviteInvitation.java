// Stand-in for Play services' AppInviteInvitation (com.google.android.gms.appinvite), which is not
// served: builds the intent that sends an invitation.
package com.google.android.gms.appinvite;

import android.content.Intent;
import android.net.Uri;

public class AppInviteInvitation {
    public static final String ACTION_APP_INVITE = "com.google.android.gms.appinvite.ACTION_APP_INVITE";

    public static class IntentBuilder {
        private final Intent intent = new Intent(ACTION_APP_INVITE);

        public IntentBuilder(CharSequence title) {
            intent.putExtra("com.google.android.gms.appinvite.TITLE", title);
        }

        public IntentBuilder setMessage(CharSequence message) {
            intent.putExtra("com.google.android.gms.appinvite.MESSAGE", message);
            return this;
        }

        public IntentBuilder setDeepLink(Uri deepLink) {
            intent.putExtra(AppInviteReferral.EXTRA_DEEP_LINK, deepLink == null ? null : deepLink.toString());
            return this;
        }

        public Intent build() {
            return new Intent(intent);
        }
    }
}
