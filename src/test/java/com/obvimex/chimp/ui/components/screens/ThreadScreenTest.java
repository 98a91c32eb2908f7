package com.obvimex.chimp.ui.components.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonParser;
import com.obvimex.android.R;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.activities.SplashActivity;
import com.obvimex.chimp.ui.activities.ThreadActivity;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.tiles.ThreadReplyTile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J11: a community thread opened by its deep link: seed, replies, view counts, votes, comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ThreadScreenTest {
    /**
     * Base URL for the server reads; a typed capture path such as "seeds/8001" is appended to it.
     */
    static final String API = "https://www.app.example/api/captures/";

    @Before
    public void setUp() throws Exception {
        StubServerProcess.ensureStarted();
    }

    /** A number field of a typed capture (["seed"|"reply", {...}]) as the server has it now. */
    static int count(String capture, String field) {
        try {
            // The response is a two-element JSON array [type, object]; get(1) takes the object,
            // and the field is read as an int.
            return new JsonParser().parse(Screens.serverGet(API + capture)).getAsJsonArray().get(1).getAsJsonObject().get(field).getAsInt();
        } catch (Exception e) {
            // Failures are rethrown unchecked, so count() declares nothing; a missing field gives
            // null from get(field), and its NullPointerException ends up here too.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void threadListsRepliesCountsTheViewTakesVotesAndOpensComments() throws Exception {
        VesselApp app = (VesselApp) RuntimeEnvironment.getApplication();
        Screens.registerNew("threads");
        // Baselines are read before the thread opens, so later checks expect exactly +1 whatever
        // earlier runs left on the server.
        int seedViews = count("seeds/8001", "view_count");
        int replyVotes = count("replies/8102", "up_votes");
        // setClass aims the VIEW intent at the splash explicitly, while its data still carries the
        // deep link.
        Screens.launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("vessel://threads/8001")).setClass(app, SplashActivity.class));
        Activity thread = Screens.open(Screens.nextStarted(15000));
        assertEquals(ThreadActivity.class, thread.getClass());
        View root = thread.getWindow().getDecorView();
        // Reply tiles bind after loading, so both ids are awaited before anything else is checked.
        assertTrue(Screens.await(() -> reply(root, 8102) != null && reply(root, 8101) != null, 10000));
        assertNotNull(Screens.findText(root, "Show us your best pasta"));
        assertTrue(Screens.visibleText(thread).containsAll(java.util.Arrays.asList("chefmaria", "sam", "tester")));
        // Opening the thread counts one view on the seed on the server.
        assertTrue(Screens.await(() -> count("seeds/8001", "view_count") == seedViews + 1, 5000));

        // A like shows at once and reaches the server with the next batch of votes (10 s).
        ThreadReplyTile tile = reply(root, 8102);
        Screens.tap(tile.getView().findViewById(R.id.like_button));
        // The new count is checked with no wait, so the tile must update locally before the server
        // confirms.
        assertNotNull(Screens.findText(tile.getView(), String.valueOf(replyVotes + 1)));
        assertTrue(Screens.await(() -> count("replies/8102", "up_votes") == replyVotes + 1, 15000));

        Screens.tap(tile.getView().findViewById(R.id.comment_button));
        Activity comments = Screens.open(Screens.nextStarted(5000));
        // The comments component is null until its view is attached, so both conditions are polled
        // together.
        assertTrue(Screens.await(() -> Screens.component(comments.getWindow().getDecorView(), CaptureCommentsScreen.class) != null
                && Screens.visibleText(comments).contains("No comments yet."), 5000));
    }

    static ThreadReplyTile reply(View view, long id) {
        ThreadReplyTile tile = Component.fromViewOfType(view, ThreadReplyTile.class);
        // A tile counts only once its capture is bound and its id matches; unbound tiles are
        // passed over.
        if (tile != null && tile.capture.getValue() != null && tile.capture.getValue().id == id) {
            return tile;
        }
        // For a view that is not a ViewGroup the loop ends at once; otherwise children are
        // searched depth-first in order, and the first match in the earliest subtree wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ThreadReplyTile found = reply(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        // Reached when no tile in this subtree has the id.
        return null;
    }
}
