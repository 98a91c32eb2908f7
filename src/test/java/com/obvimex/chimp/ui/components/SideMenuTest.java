/*
 * Checks the drawer's side menu under a tall screen qualifier, so more rows are attached at once;
 * the helpers read only the list's attached children. One test has a new user follow one channel
 * and checks the row titles and their order. It then taps each row and finds the shown link,
 * either in a newly started activity's parcelled extra or on the drawer's own link stack, and
 * checks that the menu closed. The other test makes a user paid and checks that the upsell row is
 * gone and that, with no follows, the last row is the hint. Other tests reuse the rows, title and
 * row helpers.
 */
package com.obvimex.chimp.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.activities.DrawerActivity;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.ui.model.links.NavigationLink;
import com.obvimex.chimp.ui.views.BisonTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J19: the drawer's side menu, its rows in the code's order, each opening its link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SideMenuTest {
    @Before
    public void setUp() throws Exception {
        StubServerProcess.ensureStarted();
    }

    @Test
    public void rowsComeInOrderAndEachOpensItsLink() throws Exception {
        VesselApp app = (VesselApp) RuntimeEnvironment.getApplication();
        // A new user is registered; its profile's token authorizes the follow request below.
        Screens.registerNew("menu");
        String token = Screens.first(app.userStore.getProfile()).userToken;
        // Following channel 102 is what puts the single row under FOLLOWING in the expected list.
        Screens.serverAs(token, "POST", "https://www.app.example/api/account/follows", "{\"id\":102,\"type\":\"channel\"}");
        DrawerActivity home = (DrawerActivity) Screens.startHome();
        // The home title is taken from the top of the drawer's link stack, since the expected list
        // places it among the fixed rows.
        String homeTitle = home.linkStack.peek().getTitle();

        Screens.openMenu(home);
        assertEquals(Arrays.asList("Search", "Create Thread", "Add Early Access", homeTitle, "Channels", "All Videos",
                "Activity", "Settings", "FOLLOWING", "Kitchen Corner"), rows(home));
        // The activated row marks the link currently shown.
        assertTrue(row(home, homeTitle).isActivated());

        for (String title : rows(home)) {
            // The header row opens nothing, so it is skipped.
            if (title.equals("FOLLOWING")) {
                continue;
            }
            // The menu was opened before the loop, so only the first row, Search, needs no
            // reopening.
            if (!title.equals("Search")) {
                Screens.openMenu(home);
            }
            Screens.tap(row(home, title));
            // Slides the drawer and idles so the tap's navigation runs. The short 300 ms wait for
            // a started intent then tells rows that start an activity from rows that change the
            // drawer's own content.
            Screens.slideDrawer(home);
            Screens.idleFor(500);
            Intent started = Screens.nextStarted(300);
            // With no started activity, the shown link is the one on top of the drawer's stack;
            // otherwise it is unwrapped from the intent's parcel extra.
            Link shown = started == null ? home.linkStack.peek()
                    : (Link) Parcels.unwrap(started.getParcelableExtra(NavigationLink.EXTRA_LINK));
            assertEquals(title, shown.getTitle());
            // The menu must be hidden after every row's tap; a failure is labelled with the row
            // title.
            assertFalse(title, home.findViewById(R.id.menu).isShown());
        }
        Screens.openMenu(home);
        // The last row tapped was the followed channel, so it is now the activated one and home is
        // not.
        assertTrue(row(home, "Kitchen Corner").isActivated());
        assertFalse(row(home, homeTitle).isActivated());
    }

    @Test
    public void paidUserGetsNoUpsellRowAndNoFollowsShowsTheHint() throws Exception {
        String email = Screens.registerNew("paidmenu");
        // Marks the user paid on the stub server with an empty token and no body, then logs in so
        // the app loads the paid profile.
        Screens.serverAs("", "POST", "https://www.app.example/stub/users/" + email + "/paid", null);
        ((VesselApp) RuntimeEnvironment.getApplication()).userStore.login(email, "password123").toBlocking().first();
        Activity home = Screens.startHome();
        Screens.openMenu(home);
        List<String> rows = rows(home);
        assertFalse(rows.toString(), rows.contains("Add Early Access"));
        // A user who follows nothing gets the hint as the last row in place of followed items.
        assertEquals(rows.toString(), "You haven't followed anything yet. Please follow something.", rows.get(rows.size() - 1));
    }

    /** The text of each side-menu row, top to bottom. */
    static List<String> rows(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_view);
        List<String> out = new ArrayList<>();
        // Only children the RecyclerView has attached are read, so rows not laid out are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(title(list.getChildAt(i)));
        }
        return out;
    }

    /** The row's text: its own, or that of its first text view that is no icon glyph. */
    static String title(View view) {
        // A text view counts unless it is a BisonTextView. The search is depth-first, so the first
        // such text in child order wins; null means none was found.
        if (view instanceof TextView && !(view instanceof BisonTextView)) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = title(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /**
     * Finds the attached row whose title equals the given text, and fails the test with an
     * assertion error instead of returning null.
     */
    static View row(Activity activity, String title) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(title(list.getChildAt(i)))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
