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
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.ui.activities.SplashActivity;
import com.obvimex.chimp.ui.activities.VideoActivity;
import com.obvimex.chimp.ui.model.links.NavigationLink;
import com.obvimex.chimp.ui.model.links.VideoLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J17: an app invite's install referral keeps its deep link for the landing screen, which carries
 * it through login: once signed in, the app opens the invited video.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralReceiverTest {
    @Test
    public void inviteLinkOpensAfterLogin() throws Exception {
        // The login below signs in through the stub server, so it is started before any screen
        // opens.
        StubServerProcess.ensureStarted();
        VesselApp app = (VesselApp) RuntimeEnvironment.getApplication();
        // The invite's deep link as the app makes it for a video (android-app://…/videos/232).
        Video video = new Video();
        video.id = 232;
        Uri deepLink = video.getDeepLinkUri();
        Bundle referral = new Bundle();
        referral.putString(AppInviteReferral.EXTRA_DEEP_LINK, deepLink.toString());
        // The store's install referral, delivered as the system delivers it to the manifest's receiver.
        new ReferralReceiver().onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra(AppInviteReferral.EXTRA_REFERRAL_BUNDLE, referral));
        // The link is held on the app before any screen exists, so the splash and login flow must
        // carry it.
        assertEquals(deepLink, app.pendingLink);

        Screens.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity landing = Screens.open(Screens.nextStarted(20000));
        Screens.tap(Screens.findText(landing.getWindow().getDecorView(), "Log in"));
        Activity login = Screens.open(Screens.nextStarted(10000));
        ((EditText) login.findViewById(R.id.user_key)).setText("sam@app.example");
        ((EditText) login.findViewById(R.id.password)).setText("password123");
        Screens.tap(login.findViewById(R.id.login_button));
        // The first screen started after login must be the invited video.
        Intent opened = Screens.nextStarted(15000);
        assertEquals(VideoActivity.class.getName(), opened.getComponent().getClassName());
        // 232 is the id given to the video above, so the link survived the trip through login.
        assertEquals(232, ((VideoLink) Parcels.unwrap(opened.getParcelableExtra(NavigationLink.EXTRA_LINK))).video.id);
    }
}
