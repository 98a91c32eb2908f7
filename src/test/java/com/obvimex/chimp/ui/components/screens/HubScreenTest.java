package com.obvimex.chimp.ui.components.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.MediaElement;
import com.obvimex.chimp.ui.components.tiles.BaseTile;
import com.obvimex.chimp.ui.components.tiles.TileMetadata;
import com.obvimex.chimp.ui.components.tiles.TileTitle;
import com.obvimex.chimp.ui.model.links.ItemHubLink;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J2 and J3: signed in, the home hub's sections and the browse grids fill with the stand-in
 * server's items, and a channel's tile opens the channel's page with its masthead and sections.
 */
@RunWith(RobolectricTestRunner.class)
public class HubScreenTest {
    Activity home;

    @Before
    public void home() throws Exception {
        StubServerProcess.ensureStarted();
        ((VesselApp) RuntimeEnvironment.getApplication()).userStore.login("test@app.example", "password123").toBlocking().first();
        home = Screens.startHome();
    }

    /** The title of the first item the server gives for a query of the hub's sections. */
    static String firstTitle(String query) {
        JsonArray items = new JsonParser().parse(Screens.serverGet("https://www.app.example/api/content/items?" + query))
                .getAsJsonObject().getAsJsonArray("items");
        // Typed models: each item is [type, fields].
        return items.get(0).getAsJsonArray().get(1).getAsJsonObject().get("title").getAsString();
    }

    @Test
    public void homeHubAndBrowseGridShowTheServersItems() throws Exception {
        HubScreen hub = Screens.component(home.getWindow().getDecorView(), HubScreen.class);
        String featured = firstTitle("type=video&featured=true&sort=-released_at&limit=6");
        assertTrue(Screens.await(() -> shows(home, featured), 15000));
        // Its image comes from the image host through Picasso, once a frame has laid the tile out.
        assertTrue(awaitFrames(() -> ((ImageView) shownImage(home.getWindow().getDecorView()).getView().getChildAt(0)).getDrawable() instanceof BitmapDrawable, 15000));
        // A tile's title keeps its tile-size room on the right, and no top margin.
        TileMetadata metadata = Screens.component(home.getWindow().getDecorView(), TileMetadata.class);
        ViewGroup.MarginLayoutParams title = (ViewGroup.MarginLayoutParams) Screens.component(metadata.getView(), TileTitle.class).getView().getLayoutParams();
        assertTrue(title.rightMargin > 0 && title.topMargin == 0);

        Screens.tap(Screens.findText(hub.tabLayout, "Popular Shows"));
        String show = firstTitle("type=show&sort=-follow_count&limit=10");
        assertTrue(Screens.await(() -> shows(home, show), 15000));

        // The side menu's All Videos: a browse grid, filled from the server with its sort.
        Screens.openMenu(home);
        Screens.tap(Screens.findText(home.getWindow().getDecorView(), "All Videos"));
        String newest = firstTitle("type=video&sort=-released_at&limit=12");
        assertTrue(Screens.await(() -> {
            BrowseScreen browse = Screens.component(home.getWindow().getDecorView(), BrowseScreen.class);
            return browse != null && Screens.findText(browse.getView(), newest) != null;
        }, 15000));
    }

    @Test
    public void channelTileOpensTheChannelsPage() throws Exception {
        HubScreen hub = Screens.component(home.getWindow().getDecorView(), HubScreen.class);
        Screens.tap(Screens.findText(hub.tabLayout, "Channels"));
        String channel = firstTitle("type=channel&sort=ordering&limit=10");
        assertTrue(Screens.await(() -> shows(home, channel), 15000));
        Screens.tap(shownImage(tileOf(Screens.findText(hub.pager, channel))).getView());

        assertTrue(Screens.await(() -> {
            HubScreen shown = Screens.component(home.getWindow().getDecorView(), HubScreen.class);
            return shown != hub && shown != null && shown.viewModel.getValue() != null;
        }, 10000));
        HubScreen page = Screens.component(home.getWindow().getDecorView(), HubScreen.class);
        ItemHubLink link = (ItemHubLink) page.viewModel.getValue().hub;
        assertEquals(channel, link.item.title);
        // The masthead with the channel's follow button over the channel's featured videos, and
        // the tabs of its sections.
        String video = firstTitle("type=video&ancestors=" + link.item.id + "&featured=true&sort=-released_at");
        assertTrue(Screens.await(() -> shows(home, video), 15000));
        assertTrue(Screens.visibleText(home).contains("Follow"));
        assertNotNull(Screens.findText(page.tabLayout, "Shows"));
        assertNotNull(Screens.findText(page.tabLayout, "Latest from " + channel));
    }

    /** Waits for the condition while the main looper draws frames (Robolectric draws none itself). */
    static boolean awaitFrames(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Whether a shown text of the activity contains the text (a tile adds the length to a title). */
    static boolean shows(Activity activity, String text) {
        return Screens.visibleText(activity).stream().anyMatch(shown -> shown.contains(text));
    }

    /** The tile that shows the view. */
    static View tileOf(View view) {
        while (Component.fromViewOfType(view, BaseTile.class) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first media element (a tile's image) that is shown under the view. */
    static MediaElement shownImage(View view) {
        MediaElement found = Component.fromViewOfType(view, MediaElement.class);
        if (found != null && view.isShown()) {
            return found;
        }
        found = null;
        for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shownImage(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }
}
