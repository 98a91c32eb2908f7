// Stand-in for Play services' UserRecoverableAuthException (com.google.android.gms.auth), which is
// not served: the user must act (the intent) before a token is handed out.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends Exception {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    /** The intent that lets the user act. */
    public Intent a() {
        return intent == null ? null : new Intent(intent);
    }
}
