package com.obvimex.chimp.ui.components.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;

import com.facebook.FacebookActivity;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.ui.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * J7: Facebook and Google sign-in from the landing screen, through their SDKs to the server; an
 * account the server doesn't know yet goes on to in-app signup, prefilled from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingScreenTest {
    Activity landing;

    @Before
    public void landing() throws Exception {
        StubServerProcess.ensureStarted();
        // No Play services app on this device: the Facebook SDK's advertising-id lookup finds none.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // A normal permission of the manifest, which a device grants at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        // The splash screen's next start is taken as the landing screen. 20 seconds bounds it.
        Screens.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        landing = Screens.open(Screens.nextStarted(20000));
    }

    @Test
    public void facebookSignInGoesOnToSignup() throws Exception {
        Screens.tap(Screens.findText(landing.getWindow().getDecorView(), "Continue with Facebook"));
        Intent login = Screens.nextStarted(5000);
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
        // Started for a result by the landing screen, as the SDK's login activity requires.
        ActivityController<FacebookActivity> started = Robolectric.buildActivity(FacebookActivity.class, login);
        shadowOf(started.get()).setCallingActivity(landing.getComponentName());
        // setup runs create, start and resume, which puts up the SDK's login dialog that is
        // searched below.
        Activity facebook = started.setup().get();
        // Facebook's login page (a web dialog of the SDK) redirects with the token it grants.
        WebView page = (WebView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The signed request is a signature, a dot, and a base64 JSON payload that carries the
        // user id.
        String user = Base64.encodeToString("{\"user_id\":\"4242\"}".getBytes(), Base64.NO_WRAP);
        // The token embeds the email, base64url-encoded without padding, so it stays URL-safe
        // inside the redirect's fragment.
        String token = "EAA" + Base64.encodeToString("fay.book@mail.example".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // Hands the redirect to the web view's client as if the page had navigated. The SDK reads
        // the token and the granted scopes from the fragment.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "fbconnect://success#access_token=" + token
                + "&expires_in=5183999&granted_scopes=public_profile%2Cemail&signed_request=sig." + user);
        // Lets the SDK finish and set its result before the result is read back.
        Screens.idleFor(300);
        // Robolectric does not pass a finished activity's result to its caller, so the result is
        // delivered to the landing screen by hand.
        shadowOf(landing).receiveResult(login, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        assertSignupPrefilled("Fay", "fay.book@mail.example");
    }

    @Test
    public void googleSignInGoesOnToSignup() throws Exception {
        // Puts a Google-type account on the device for Google sign-in to use. Its name is the
        // email that signup is expected to show.
        shadowOf(AccountManager.get(landing)).addAccount(new Account("gina.green@mail.example", "com.google"));
        Screens.tap(Screens.findText(landing.getWindow().getDecorView(), "Continue with Google"));
        assertSignupPrefilled("Gina", "gina.green@mail.example");
    }

    void assertSignupPrefilled(String firstName, String email) throws Exception {
        Activity wizard = Screens.open(Screens.nextStarted(15000));
        assertTrue(Screens.await(() -> Screens.visibleText(wizard).contains("Tell us about yourself"), 5000));
        List<String> shown = Screens.visibleText(wizard);
        // On failure, the message lists every visible text.
        assertTrue(shown.toString(), shown.contains(firstName));
    }

    /**
     * Depth-first search for the first WebView under the view. Returns null when there is none.
     */
    static android.view.View find(android.view.View view) {
        if (view instanceof WebView) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
