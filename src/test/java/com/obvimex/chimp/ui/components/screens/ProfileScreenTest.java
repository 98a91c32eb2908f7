/*
 * Covers the profile reached from the side menu header and from the bell, along with the activity
 * feed and its unseen badge. Setup registers a fresh user and keeps their token. One test has
 * another account reply to the user's comment, which gives the user an unseen activity. It then
 * checks which tab each entry point opens, that opening the feed clears the unseen count and
 * badge, and that opening an entry marks it read. A second test checks the empty state.
 */
package com.obvimex.chimp.ui.components.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvimex.android.R;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.activities.DrawerActivity;
import com.obvimex.chimp.ui.model.links.NavigationLink;
import com.obvimex.chimp.ui.model.links.VideoLink;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J13: the profile (side menu header and bell) with its tabs, and the activity feed with its seen and read marks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ProfileScreenTest {
    static final String API = "https://www.app.example/api/";
    /**
     * Token of the user registered in setUp, used by feed() to read that user's activity.
     */
    String token;

    @Before
    public void setUp() throws Exception {
        StubServerProcess.ensureStarted();
        Screens.registerNew("profiled");
        token = Screens.first(((VesselApp) RuntimeEnvironment.getApplication()).userStore.getProfile()).userToken;
    }

    @Test
    public void profileTabsAndFeedMarkSeenAndRead() throws Exception {
        // The new user comments on item 221; the returned id is used as the reply's parent.
        long comment = post(token, "{\"target_id\":221,\"target_type\":\"item\",\"content\":\"Lovely pasta\"}");
        // An empty token logs in as the existing sam account and takes its user_token from the
        // response.
        String sam = new JsonParser().parse(Screens.serverAs("", "POST", API + "account/login",
                "{\"user_key\":\"sam@app.example\",\"password\":\"password123\"}")).getAsJsonObject().get("user_token").getAsString();
        // Sam's reply to that comment gives the registered user one unseen activity.
        long reply = post(sam, "{\"target_id\":221,\"target_type\":\"item\",\"content\":\"Agreed\",\"parent_id\":" + comment + "}");
        DrawerActivity home = (DrawerActivity) Screens.startHome();
        View badge = home.findViewById(R.id.menu_button).findViewById(R.id.unseen_count);
        // The unseen activity makes the badge on the menu button visible.
        assertTrue(badge.isShown());

        // Tapping the menu header opens the profile on its REPLIES tab.
        open(home, home.findViewById(R.id.user_view));
        ProfileScreen profile = Screens.component(home.getWindow().getDecorView(), ProfileScreen.class);
        assertEquals(ProfileScreen.ActiveTab.REPLIES, profile.activeTab.getValue());
        Screens.tapOn(Screens.findText(profile.tabLayout, "FOLLOWS"));
        // Page 0 of the pager is the FOLLOWS tab.
        assertEquals(0, profile.pager.getCurrentItem());
        assertTrue(Screens.await(() -> Screens.visibleText(home).contains("sam sam replied to your comment \"Agreed\""), 5000));
        home.onBackPressed();
        Screens.idleFor(500);
        // The bell opens the same profile, but on FOLLOWS.
        open(home, home.findViewById(R.id.notification_bell));
        profile = Screens.component(home.getWindow().getDecorView(), ProfileScreen.class);
        assertEquals(ProfileScreen.ActiveTab.FOLLOWS, profile.activeTab.getValue());
        home.onBackPressed();
        Screens.idleFor(500);

        open(home, Screens.findText(home.findViewById(R.id.menu), "Activity"));
        // Opening the feed marks it seen, so the server's count drops to 0 and the badge hides.
        assertTrue(Screens.await(() -> feed().get("unseen_count").getAsInt() == 0 && !badge.isShown(), 5000));
        Screens.tapOn(Screens.findText(home.getWindow().getDecorView(), "replied to your comment"));
        Intent video = Screens.nextStarted(5000);
        // The opened video link carries the reply's id as the comment to showcase.
        assertEquals(Long.valueOf(reply), ((VideoLink) Parcels.unwrap(video.getParcelableExtra(NavigationLink.EXTRA_LINK))).showcasedCommentId);
        // Opening the entry marks the newest activity, at index 0, as read on the server.
        assertTrue(Screens.await(() -> feed().getAsJsonArray("activities").get(0).getAsJsonObject().get("is_read").getAsBoolean(), 5000));
    }

    @Test
    public void anEmptyFeedSaysSoAndShowsNoBadge() throws Exception {
        DrawerActivity home = (DrawerActivity) Screens.startHome();
        // A user with no activity gets no badge at all.
        assertFalse(home.findViewById(R.id.menu_button).findViewById(R.id.unseen_count).isShown());
        open(home, Screens.findText(home.findViewById(R.id.menu), "Activity"));
        ActivityFeedScreen screen = Screens.component(home.getWindow().getDecorView(), ActivityFeedScreen.class);
        assertTrue(Screens.await(() -> screen.emptyIndicator.isShown(), 5000));
        // When the feed is empty, the empty indicator is shown in place of the list.
        assertFalse(screen.recyclerView.isShown());
    }

    /** Opens the side menu, taps the view in it and lets the menu close. */
    static void open(DrawerActivity home, View inMenu) throws Exception {
        // The menu is opened before the tap and slid shut after it; the idle lets the screen it
        // opened settle.
        Screens.openMenu(home);
        Screens.tapOn(inMenu);
        Screens.slideDrawer(home);
        Screens.idleFor(1500);
    }

    JsonObject feed() {
        // The user's activity feed as the server holds it, with unseen_count and the activities
        // array.
        return new JsonParser().parse(Screens.serverAs(token, "GET", API + "account/activity", null)).getAsJsonObject();
    }

    static long post(String token, String comment) {
        // Posts a comment as the given token's user and returns the new comment's id.
        return new JsonParser().parse(Screens.serverAs(token, "POST", API + "comments", comment)).getAsJsonObject().get("id").getAsLong();
    }
}
