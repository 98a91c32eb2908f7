package com.obvimex.chimp.data.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.RegisterUser;
import com.obvimex.chimp.data.api.model.VesselErrorType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J7's social sign-in rules against the server: an account linked to the Google identity signs in;
 * an unlinked one whose email already has an account is refused instead of being offered signup.
 */
@RunWith(RobolectricTestRunner.class)
public class OauthStoreTest {
    final VesselApp app = (VesselApp) RuntimeEnvironment.getApplication();

    /**
     * Adds the email as a Google-type account to the shadowed AccountManager. It then passes that
     * account and the oauth2 scope string to GoogleAuthUtil.a, whose result serves as the access
     * token.
     */
    String googleToken(String email) throws Exception {
        shadowOf(AccountManager.get(app)).addAccount(new Account(email, GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE));
        return GoogleAuthUtil.a(app, new Account(email, GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE), "oauth2:profile email");
    }

    @Test
    public void signInOrRefuse() throws Exception {
        StubServerProcess.ensureStarted();
        OauthStore store = new OauthStore(app.userStore);
        try {
            store.signIn(OauthStore$Service.GOOGLE, googleToken("test@app.example")).toBlocking().first();
            // An AssertionError is not a VesselError, so it escapes the catch below and fails the
            // test.
            throw new AssertionError("signed in an unlinked account");
        } catch (VesselError e) {
            assertEquals(VesselErrorType.OAUTH_EMAIL_ALREADY_USED, e.type);
        }

        // The nanoTime suffix, below 100000000, makes a clash with an account already on the
        // server unlikely.
        String name = "linked" + System.nanoTime() % 100000000;
        RegisterUser user = new RegisterUser();
        user.email = name + "@mail.example";
        user.username = name;
        user.birthDate = "1990-01-01";
        user.identityType = "google";
        user.accessToken = googleToken(user.email);
        app.userStore.register(user).toBlocking().first();
        // Registering signs the user in, so clearing the session here means signIn must find the
        // linked account by itself.
        app.userStore.clearSession();

        OauthStore$ProfileOrPrefill signedIn = store.signIn(OauthStore$Service.GOOGLE, googleToken(user.email)).toBlocking().first();
        assertEquals(name, signedIn.profile.user.username);
        assertNull(signedIn.prefill);
    }
}
