/*
 * Robolectric tests for the search screen, run against the stub server. Each test first signs in,
 * opens the home activity and picks Search from its side menu. Both tests then read the screen's
 * text through shown(): the field's text first, then the list rows. They check top searches,
 * autocomplete suggestions, full results, the no-match message, and that a tapped result opens its
 * item. Every check polls Screens.await up to a timeout and prints the current text when it fails.
 */
package com.obvimex.chimp.ui.components.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.activities.DrawerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** J6: search from the side menu's first row: top searches, autocomplete, results that open their items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class SearchScreenTest {
    DrawerActivity home;
    SearchScreen search;

    @Before
    public void setUp() throws Exception {
        StubServerProcess.ensureStarted();
        VesselApp app = (VesselApp) RuntimeEnvironment.getApplication();
        // Blocks until the login observable emits, so the user store holds a session before the
        // home activity starts.
        app.userStore.login("test@app.example", "password123").toBlocking().first();
        home = (DrawerActivity) Screens.startHome();
        Screens.openMenu(home);
        Screens.tapOn(Screens.findText(home.findViewById(com.obvimex.android.R.id.menu), "Search"));
        Screens.slideDrawer(home);
        // Waits 1.5 s after the drawer slides, so the search screen is in the view tree before
        // component() looks for it.
        Screens.idleFor(1500);
        search = Screens.component(home.getWindow().getDecorView(), SearchScreen.class);
    }

    @Test
    public void typingSuggestsAndSubmittedResultsOpenTheirItems() throws Exception {
        // Before any typing, the list opens with the "Top Searches" header and its rows; only the
        // first four entries are compared, so more rows may follow.
        assertTrue(shown().toString(), Screens.await(() -> shown().size() >= 4 && shown().subList(0, 4).equals(
                Arrays.asList("Top Searches", "Pasta Carbonara in 10 Minutes", "The Lab Rats Pilot", "Kitchen Corner")), 10000));

        search.searchField.setText("kit");
        // Typing without submitting gives exact suggestions: the field's own "kit", then the two
        // matching titles.
        assertTrue(shown().toString(), Screens.await(() -> shown().equals(Arrays.asList("kit", "Kitchen Corner", "Backstage: The Lantern Kites")), 10000));

        // Submitting through the IME search action switches to full results, whose titles carry a
        // " (" suffix, so only their prefixes are compared.
        search.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shown().toString(), Screens.await(() -> shown().size() >= 4
                && shown().get(1).startsWith("Backstage: The Lantern Kites (") && shown().get(3).equals("Kitchen Corner"), 10000));
        Screens.tapOn(Screens.findText(search.recyclerView, "Kitchen Corner"));
        // Opening a result pushes its link, so the top of the home activity's linkStack names the
        // tapped title.
        assertTrue(Screens.await(() -> "Kitchen Corner".equals(home.linkStack.peek().getTitle()), 10000));
    }

    @Test
    public void aTopSearchIsSubmittedAndNoMatchSaysSo() throws Exception {
        // Tapping a top-search row submits it as a query and goes straight to full results.
        Screens.tapOn(Screens.findText(search.recyclerView, "The Lab Rats Pilot"));
        assertTrue(shown().toString(), Screens.await(() -> !shown().isEmpty() && shown().get(0).startsWith("The Lab Rats Pilot ("), 10000));
        assertEquals(SearchScreen.ResultMode.FULL, Screens.first(search.observeResultMode()));

        search.searchField.setText("zzzz");
        search.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shown().toString(), Screens.await(() -> shown().equals(Arrays.asList("zzzz", "Hmmm, we couldn't find anything.\nTry something else?")), 10000));

        // Text that is only spaces counts as empty, so the screen goes back to top searches.
        search.searchField.setText("   ");
        assertTrue(shown().toString(), Screens.await(() -> !shown().isEmpty() && shown().get(0).equals("Top Searches"), 10000));
    }

    /** What the search screen shows under its back and menu buttons: the field, then the list. */
    List<String> shown() {
        List<String> text = Screens.visibleText(home);
        // If "Menu" is not found, indexOf gives -1 and +1 gives 0, so the whole visible text is
        // returned.
        return text.subList(text.indexOf("Menu") + 1, text.size());
    }
}
