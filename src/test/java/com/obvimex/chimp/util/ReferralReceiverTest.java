package com.obvimex.chimp.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.google.android.gms.appinvite.AppInviteReferral;
import com.obvimex.android.R;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.activities.SplashActivity;
import com.obvimex.chimp.ui.activities.ThreadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J17: an app invite's install referral keeps its deep link for the landing screen, which carries
 * it through login: once signed in, the app opens the invited thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralReceiverTest {
    @Test
    public void inviteLinkOpensAfterLogin() throws Exception {
        StubServerProcess.ensureStarted();
        VesselApp app = (VesselApp) RuntimeEnvironment.getApplication();
        Bundle referral = new Bundle();
        referral.putString(AppInviteReferral.EXTRA_DEEP_LINK, "vessel://threads/1");
        // The store's install referral, delivered as the system delivers it to the manifest's receiver.
        new ReferralReceiver().onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra(AppInviteReferral.EXTRA_REFERRAL_BUNDLE, referral));
        assertEquals(Uri.parse("vessel://threads/1"), app.pendingLink);

        Screens.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity landing = Screens.open(Screens.nextStarted(20000));
        Screens.tap(Screens.findText(landing.getWindow().getDecorView(), "Log in"));
        Activity login = Screens.open(Screens.nextStarted(10000));
        ((EditText) login.findViewById(R.id.user_key)).setText("sam@app.example");
        ((EditText) login.findViewById(R.id.password)).setText("password123");
        Screens.tap(login.findViewById(R.id.login_button));
        assertEquals(ThreadActivity.class.getName(), Screens.nextStarted(15000).getComponent().getClassName());
    }
}
