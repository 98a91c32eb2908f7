/*
 * A Robolectric test of the Settings flow for a signed-in user. It logs in and keeps the token,
 * then launches the splash and takes the activity the splash starts as the hub. In the hub it
 * opens Settings and checks the rows. Account Settings must load the account page in a WebView and
 * set a cookie holding that token. After going back, Contact Support must start a SENDTO mail
 * intent.
 */
package com.obvimex.chimp.ui.components.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.obvimex.android.R;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J8: signed in, the side menu's Settings lists its rows; Account Settings opens the account web
 * page with the user's cookies, and Contact Support writes a mail with the device and account.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    @Test
    public void accountPageAndSupportMail() throws Exception {
        StubServerProcess.ensureStarted();
        VesselApp app = (VesselApp) RuntimeEnvironment.getApplication();
        // The token is kept so the account page's cookie can be compared against it later.
        String token = app.userStore.login("test@app.example", "password123").toBlocking().first().userToken;
        Screens.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Waits up to 20 s for the splash to start its next activity, then opens that activity as
        // the hub.
        Activity hub = Screens.open(Screens.nextStarted(20000));
        Screens.idleFor(500);
        Screens.tap(Screens.findText(hub.getWindow().getDecorView(), "Settings"));
        // The drawer shows its view links in place.
        assertTrue(Screens.await(() -> Screens.visibleText(hub).containsAll(java.util.Arrays.asList(
                "Notifications", "Data Usage", "Account Settings", "Contact Support", "Log Out")), 10000));

        Screens.tap(Screens.findText(hub.getWindow().getDecorView(), "Account Settings"));
        // findViewById is null until the web screen is shown, so it is checked before the cast;
        // Robolectric's shadow records the last URL the WebView loaded.
        assertTrue(Screens.await(() -> hub.findViewById(R.id.web) != null
                && "https://www.app.example/account".equals(shadowOf((WebView) hub.findViewById(R.id.web)).getLastLoadedUrl()), 10000));
        // The cookie string for the account URL must include "user_token=" followed by the login
        // token.
        assertTrue(CookieManager.getInstance().getCookie("https://www.app.example/account").contains("user_token=" + token));

        hub.onBackPressed();
        // Waits until the row is visible again, not just present in the view tree.
        assertTrue(Screens.await(() -> Screens.findText(hub.getWindow().getDecorView(), "Contact Support") != null
                && Screens.findText(hub.getWindow().getDecorView(), "Contact Support").isShown(), 5000));
        Screens.tap(Screens.findText(hub.getWindow().getDecorView(), "Contact Support"));
        Intent mail = Screens.nextStarted(10000);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Exactly one recipient is expected, because array equality also compares lengths.
        assertArrayEquals(new String[]{"support@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Account: tester|free"));
    }
}
