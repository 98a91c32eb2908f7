package com.obvimex.chimp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.ui.model.links.BrowseLink;
import com.obvimex.chimp.ui.model.links.HubLink;
import com.obvimex.chimp.ui.model.links.IntentLink;
import com.obvimex.chimp.ui.model.links.ItemHubLink;
import com.obvimex.chimp.ui.model.links.LandingLink;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.ui.model.links.NavigationLink;
import com.obvimex.chimp.ui.model.links.ThreadPlaybackLink;
import com.obvimex.chimp.ui.model.links.UpgradeLink;
import com.obvimex.chimp.util.VesselTextUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J1: SplashActivity routes the launch as LinkStore.linksFromIntent decides: the home hub signed
 * in, deep links to their pages, the landing screen after a logout restarts the app; a newer
 * force_update version than the app's own stops the launch at the upgrade dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    VesselApp app;

    @Before
    public void server() throws Exception {
        StubServerProcess.ensureStarted();
        app = (VesselApp) RuntimeEnvironment.getApplication();
    }

    /** Launches SplashActivity with the intent and returns the link of the activity it starts. */
    Link launch(Intent intent) throws Exception {
        // Deep links and the restart intent alike are aimed at SplashActivity explicitly.
        Screens.launch(SplashActivity.class, intent.setClass(app, SplashActivity.class));
        // Consumes the started intent; a launch that starts nothing within 20 s fails on a null
        // intent below.
        Intent started = Screens.nextStarted(20000);
        return Parcels.unwrap(started.getParcelableExtra(NavigationLink.EXTRA_LINK));
    }

    Link launch(String uri) throws Exception {
        return launch(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    @Test
    public void launchRoutesHomeDeepLinksAndRestartsOnLogout() throws Exception {
        app.userStore.login("test@app.example", "password123").toBlocking().first();
        Link home = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(home instanceof HubLink && home.isHomeLink);

        // A channel's web address, its id encoded as ObjectUtil.parseId reads it: the channel's page.
        ItemHubLink channel = (ItemHubLink) launch("https://www.videosite.example/channels/" + VesselTextUtil.encodeId(102));
        assertEquals("Kitchen Corner", channel.item.title);
        // A menu path: that menu entry; threads, also with the empty host of vessel:///.
        assertEquals("channels", ((BrowseLink) launch("vessel://menu/channels")).id);
        assertEquals(8001, ((ThreadPlaybackLink) launch("https://www.videosite.example/threads/8001")).seedId);
        assertEquals(8002, ((ThreadPlaybackLink) launch("vessel:///threads/8002")).seedId);
        // The reply query parameter adds the reply id to the thread's seed id.
        ThreadPlaybackLink reply = (ThreadPlaybackLink) launch("https://www.videosite.example/threads/8001?reply=8003");
        assertEquals(8001, reply.seedId);
        assertEquals(8003, reply.replyId);

        // Logging out restarts the app at SplashActivity, which now lands signed out.
        app.userStore.clearSession();
        Intent restart = Screens.nextStarted(10000);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent itself is launched, as the system would.
        assertTrue(launch(restart) instanceof LandingLink);
    }

    @Test
    public void forceUpgradeOnlyForANewerVersion() throws Exception {
        SplashActivity splash = Screens.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class));
        // Screens.first, because the store delivers on the main looper.
        LionApp layout = Screens.first(splash.appStore.observeApp());
        assertEquals("1.0.600", layout.config.forceUpdate.version);
        Intent main = new Intent(Intent.ACTION_MAIN);
        // 1.0.973 counts as not newer and 1.0.974 as newer, pinning the app's own version between
        // them; two-part 1.1 also lands.
        for (String older : new String[]{"1.0.973", "1.0.600", "0.9.999", "1.1"}) {
            // The version is set on the loaded layout itself, so linksFromIntent is expected to
            // read this same object.
            layout.config.forceUpdate.version = older;
            assertTrue(older, Screens.first(splash.linkStore.linksFromIntent(main)) instanceof LandingLink);
        }
        for (String newer : new String[]{"1.0.974", "1.1.0", "2.0.0"}) {
            layout.config.forceUpdate.version = newer;
            IntentLink link = Screens.first(splash.linkStore.linksFromIntent(main));
            assertTrue(newer, link instanceof UpgradeLink);
        }

        // Launched, the app shows the dialog, whose button opens the app's store page.
        Screens.nextStarted(10000);
        Screens.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class));
        assertTrue(Screens.await(() -> Screens.dialogText().contains("Update available"), 10000));
        // While the dialog shows, no activity starts.
        assertNull(Screens.nextStarted(500));
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("market://details?id=com.obvimex.android", Screens.nextStarted(5000).getDataString());
    }
}
