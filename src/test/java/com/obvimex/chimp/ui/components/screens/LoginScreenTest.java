/*
 * Signs in against the stub server through the real screens and then signs out again. One test
 * walks splash, landing and login, first with a bad password and then a good one, reaching the
 * drawer-based hub. Logging out from the hub's settings clears the stored profile and restarts at
 * the splash. Each step waits for the next started activity or for dialog or visible text before
 * acting, so the order of taps matters.
 */
package com.obvimex.chimp.ui.components.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obvimex.android.R;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.activities.DrawerActivity;
import com.obvimex.chimp.ui.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J7: from the landing screen, a wrong password is refused, a password reset is sent, the right
 * password opens the home hub, and logging out from the settings restarts the app signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    @Before
    public void server() throws Exception {
        // Every step below talks to the stub server, so it must be running before the splash is
        // launched.
        StubServerProcess.ensureStarted();
    }

    @Test
    public void logInAndOut() throws Exception {
        Screens.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // With no one signed in, the splash's next started activity is the landing screen.
        Activity landing = Screens.open(Screens.nextStarted(20000));
        Screens.tap(Screens.findText(landing.getWindow().getDecorView(), "Log in"));
        Activity login = Screens.open(Screens.nextStarted(10000));
        // The same password field is used twice, first with the wrong value and then with the
        // right one.
        EditText password = (EditText) login.findViewById(R.id.password);
        ((EditText) login.findViewById(R.id.user_key)).setText("test@app.example");
        password.setText("wrong-password");
        Screens.tap(login.findViewById(R.id.login_button));
        assertTrue(Screens.await(() -> Screens.dialogText().contains("Your email or password is incorrect."), 10000));
        // The email typed into user_key above is still in place, so the reset request goes out for
        // that account.
        Screens.tap(login.findViewById(R.id.forgot_button));
        assertTrue(Screens.await(() -> Screens.dialogText().contains(
                "We sent you an email with a link to reset your password."), 10000));

        password.setText("password123");
        Screens.tap(login.findViewById(R.id.login_button));
        Intent home = Screens.nextStarted(15000);
        assertEquals(DrawerActivity.class.getName(), home.getComponent().getClassName());
        Activity hub = Screens.open(home);
        // Both screens under the hub are paused, as they would be on a device once the hub is in
        // front, before its settings are used.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(login);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(landing);
        Screens.tap(Screens.findText(hub.getWindow().getDecorView(), "Settings"));
        assertTrue(Screens.await(() -> Screens.visibleText(hub).contains("Log Out"), 10000));
        Screens.tap(Screens.findText(hub.getWindow().getDecorView(), "Log Out"));
        Intent restart = Screens.nextStarted(10000);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Logging out must have cleared the current profile by the time the splash is started
        // again.
        assertNull(((VesselApp) RuntimeEnvironment.getApplication()).userStore.getCurrentProfile());
        Screens.open(restart);
        // Signed out, the restarted splash leads back to the landing screen with its sign-in
        // choices.
        assertTrue(Screens.visibleText(Screens.open(Screens.nextStarted(20000))).contains("Continue with Google"));
    }
}
