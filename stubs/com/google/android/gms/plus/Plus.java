// Stand-in for Play services' Plus (com.google.android.gms.plus), which is not served. Its account
// calls read the device's Google account (AccountManager).
package com.google.android.gms.plus;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Plus {
    /** The Plus API. */
    public static final Api<PlusOptions> API = new Api<>("Plus.API", true);

    /** The Plus API, as ProGuard names it. */
    public static final Api<PlusOptions> c = API;

    /** The account calls. */
    public static final AccountApi h = new AccountApi();

    public static final class AccountApi {
        /** Clears the default account. The account is always read from the device here, so
         *  there is nothing kept to clear. */
        public void a(GoogleApiClient client) {
        }

        /** The name of the signed-in account. */
        public String b(GoogleApiClient client) {
            if (!client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient must be connected.");
            }
            // The first Google account on the device counts as signed in. Play services returns
            // the account the user picked.
            Account[] accounts = AccountManager.get(client.context).getAccountsByType("com.google");
            return accounts.length > 0 ? accounts[0].name : null;
        }
    }

    public static final class PlusOptions {
        public final String[] activityTypes;

        PlusOptions(String[] activityTypes) {
            this.activityTypes = activityTypes;
        }

        public static Builder builder() {
            return new Builder();
        }

        /** builder() */
        public static Builder a() {
            return builder();
        }

        public static final class Builder {
            private String[] activityTypes = new String[0];

            /** Adds the app activity types. */
            public Builder a(String... activityTypes) {
                this.activityTypes = activityTypes;
                return this;
            }

            public PlusOptions build() {
                return new PlusOptions(activityTypes);
            }

            /** build() */
            public PlusOptions a() {
                return build();
            }
        }
    }
}
