/*
 * Checks the watch screen's navigation bar under Robolectric. setUp registers a new user, keeps
 * its token for direct server reads, opens video 221 through the splash activity from an
 * app-scheme link, and finds the navigation component. One test likes the video and follows and
 * unfollows its channel, reading the account's likes and follows back from the server after each
 * tap, and opens Settings from the side menu in between. The other registers a share target with
 * the package manager. It then checks the share dialog's two entries, the text sent to the chosen
 * app and the invite intent's deep link.
 */
package com.obvimex.chimp.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.obvimex.android.R;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.activities.SplashActivity;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.ui.model.links.NavigationLink;
import com.obvimex.chimp.util.VesselTextUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** J5: like, follow and unfollow, share and invite, from the navigation bar of a video's watch screen; J19: its side menu. */
@RunWith(RobolectricTestRunner.class)
public class WatchScreenNavigationTest {
    /**
     * Base of the account endpoints; likes and follows are read from it with the user's token.
     */
    static final String ACCOUNT = "https://www.app.example/api/account/";
    VesselApp app;
    /**
     * The new user's token, used to read the server's records directly.
     */
    String token;
    Activity watch;
    WatchScreenNavigation navigation;

    @Before
    public void setUp() throws Exception {
        StubServerProcess.ensureStarted();
        app = (VesselApp) RuntimeEnvironment.getApplication();
        Screens.registerNew("fan");
        token = Screens.first(app.userStore.getProfile()).userToken;
        // The app-scheme link carries the encoded id of video 221, whose channel, likes and share
        // text the tests check.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vessel://video/" + VesselTextUtil.encodeId(221)));
        Screens.launch(SplashActivity.class, intent.setClass(app, SplashActivity.class));
        watch = Screens.open(Screens.nextStarted(15000));
        // Idles 1.5 s so the watch screen's content has loaded before the navigation component is
        // looked up.
        Screens.idleFor(1500);
        navigation = Screens.component(watch.getWindow().getDecorView(), WatchScreenNavigation.class);
    }

    @Test
    public void likeFollowAndUnfollowAreStoredAndShown() throws Exception {
        View root = navigation.getView().getRootView();
        // Opens the Details page and waits for its text, so the video has loaded before the like.
        Screens.tapOn(Screens.findText(root, "Details"));
        assertTrue(Screens.await(() -> Screens.component(root, VideoDetails.class) != null
                && "No cream, ever.".equals(Screens.component(root, VideoDetails.class).blockText.getText().toString()), 5000));
        Screens.tap(navigation.likeButton.getView());
        // The like is checked first in the server's list of likes, then in the button's own liked
        // state.
        assertTrue(Screens.await(() -> Screens.serverAs(token, "GET", ACCOUNT + "likes", null).contains("\"id\":221"), 5000));
        assertTrue(navigation.likeButton.liked.getValue());

        Screens.tap(navigation.followButton.getView());
        // Following the video's channel, id 121, adds it to the server's follows and relabels the
        // button.
        assertTrue(Screens.await(() -> follows().contains("\"id\":121"), 5000));
        assertEquals("Following", navigation.followButton.label.getView().getText().toString());
        // J19: Menu slides in the side menu over the watch screen; a row opens its link
        Screens.openMenu(watch);
        assertTrue(watch.findViewById(R.id.menu).isShown());
        // Waits for the menu rows to be attached before tapping one.
        assertTrue(Screens.await(() -> SideMenuTest.rows(watch).contains("Settings"), 5000));
        Screens.tap(SideMenuTest.row(watch, "Settings"));
        // The Settings row starts an activity; its link is unwrapped from the intent's parcel
        // extra.
        Link settings = Parcels.unwrap(Screens.nextStarted(1000).getParcelableExtra(NavigationLink.EXTRA_LINK));
        assertEquals("Settings", settings.getTitle());
        // A second tap on the follow button unfollows the channel, checked on the server and on
        // the label.
        Screens.tap(navigation.followButton.getView());
        assertTrue(Screens.await(() -> !follows().contains("\"id\":121"), 5000));
        assertEquals("Follow", navigation.followButton.label.getView().getText().toString());
    }

    @Test
    public void shareSendsTheVideoToTheChosenAppAndInviteCarriesItsDeepLink() throws Exception {
        // A resolve info for a made-up app, registered for plain-text sends, so the share dialog
        // lists exactly one app next to the invite entry.
        ResolveInfo chatter = new ResolveInfo();
        chatter.activityInfo = new ActivityInfo();
        chatter.activityInfo.name = "com.example.chatter.SendActivity";
        chatter.activityInfo.packageName = "com.example.chatter";
        chatter.activityInfo.applicationInfo = new ApplicationInfo();
        chatter.activityInfo.applicationInfo.packageName = "com.example.chatter";
        chatter.nonLocalizedLabel = "Chatter";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chatter);

        Screens.tap(navigation.shareButton);
        // The dialog must list the invite entry and the one registered app, in that order.
        assertTrue(Screens.dialogText().toString(), Screens.await(() -> Screens.dialogText().equals(Arrays.asList("Share with a friend", "Chatter")), 5000));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tapOn(Screens.findText(dialog, "Chatter"));
        Intent sent = Screens.nextStarted(1000);
        assertEquals("com.example.chatter", sent.getComponent().getPackageName());
        // The share text carries the video's title and its web link with the encoded id.
        assertEquals("Watch Pasta Carbonara in 10 Minutes on Streamly\nhttps://www.videosite.example/videos/" + VesselTextUtil.encodeId(221),
                sent.getStringExtra(Intent.EXTRA_TEXT));

        // Reuses the same dialog view to tap the invite entry.
        Screens.tapOn(Screens.findText(dialog, "Share with a friend"));
        Intent invite = Screens.nextStarted(1000);
        assertEquals(AppInviteInvitation.ACTION_APP_INVITE, invite.getAction());
        // The invite's deep link names video 221 by its plain numeric id, unlike the encoded id in
        // the share link.
        assertEquals("android-app://com.streamco.android/streamco/videos/221", invite.getStringExtra(AppInviteReferral.EXTRA_DEEP_LINK));
        // The invite message must be present and non-empty; a missing extra throws here.
        assertFalse(invite.getStringExtra("com.google.android.gms.appinvite.MESSAGE").isEmpty());
    }

    /**
     * Reads the user's follows from the server as raw JSON text, which the tests match by
     * substring.
     */
    String follows() {
        return Screens.serverAs(token, "GET", ACCOUNT + "follows", null);
    }
}
