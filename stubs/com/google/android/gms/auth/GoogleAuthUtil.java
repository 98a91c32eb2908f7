// Stand-in for Play services' GoogleAuthUtil (com.google.android.gms.auth), which is not served: it
// hands back an OAuth token for a Google account of the device; it keeps no token cache.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Base64;

import java.io.IOException;

public final class GoogleAuthUtil {
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    /** A token for the account and scope. */
    public static String a(Context context, Account account, String scope) throws IOException, UserRecoverableAuthException {
        boolean onDevice = false;
        for (Account a : AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE)) {
            onDevice |= a.name.equals(account.name);
        }
        if (!onDevice) {
            throw new IOException("No such account on the device: " + account.name);
        }
        // Unlike Play services, which gets a token from Google, this stub builds it locally from
        // the account name and scope.
        return "ya29." + Base64.encodeToString((account.name + "|" + scope).getBytes("UTF-8"),
                Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
    }

    /** Clears a token from the cache: there is none, so nothing to do. */
    public static void a(Context context, String token) {
    }
}
