/*
 * Drives a video's comments end to end. It registers a new user, deep-links through SplashActivity
 * to the watch screen of video 221 and opens its comments. It then posts a comment, replies in a
 * thread, replies to a reply, likes another comment and deletes its own. After each step it checks
 * both the shown rows and the server's comments API. The display helper finds a shown row by its
 * text prefix among the recycler's attached children. The tall screen from the Config qualifier
 * leaves room for more rows at once. upVotes reads comment 7001's count from the server.
 */
package com.obvimex.chimp.ui.components;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.activities.SplashActivity;
import com.obvimex.chimp.util.VesselTextUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J10: the comments of a video, opened from its watch screen: list, post, reply, vote, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CommentsSectionTest {
    /**
     * Base url for the server-side checks and for upVotes.
     */
    static final String API = "https://www.app.example/api/comments";

    @Before
    public void setUp() throws Exception {
        StubServerProcess.ensureStarted();
    }

    @Test
    public void commentsAreListedPostedRepliedVotedAndDeleted() throws Exception {
        VesselApp app = (VesselApp) RuntimeEnvironment.getApplication();
        // The new user's name without its domain; appending it to each text keeps this run's
        // comments from matching those of other runs.
        String user = Screens.registerNew("commenter").replace("@app.example", "");
        // The link carries the id 221 encoded by VesselTextUtil, while the server queries below
        // use the plain 221.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vessel://video/" + VesselTextUtil.encodeId(221)));
        Screens.launch(SplashActivity.class, intent.setClass(app, SplashActivity.class));
        // Waits up to 15 s for the activity the splash starts next.
        Activity watch = Screens.open(Screens.nextStarted(15000));
        Screens.idleFor(1000);
        View root = watch.getWindow().getDecorView();
        Screens.tap(Screens.component(root, WatchScreenNavigation.class).commentsButton.getView());
        CommentsSection comments = Screens.component(root, CommentsSection.class);
        // Both existing comments must be shown before posting, proving the list has loaded.
        assertTrue(Screens.await(() -> display(comments, "Made this tonight") != null && display(comments, "Remember") != null, 10000));

        String text = "Tried it with guanciale, " + user;
        comments.editText.setText(text);
        Screens.tap(comments.submitButton);
        assertTrue(Screens.await(() -> display(comments, text) != null, 10000));
        // no_replies=true limits the query to top-level comments, so this checks that the text was
        // posted as a new comment and not as a reply.
        assertTrue(Screens.serverGet(API + "?target_id=221&no_replies=true").contains(text));

        // Tapping reply makes the next submit a reply in this comment's thread; the server check
        // below expects it in thread 7002.
        Screens.tap(display(comments, "Made this tonight").replyButton);
        comments.editText.setText("Mine too, " + user);
        Screens.tap(comments.submitButton);
        Screens.idleFor(500);
        // Clicks the reply count so the new reply becomes a shown row that display can find.
        Screens.component(comments.recyclerView, CommentReplyCount.class).getView().performClick();
        assertTrue(Screens.await(() -> display(comments, "Mine too, " + user) != null, 10000));
        assertTrue(Screens.serverGet(API + "?target_id=221&thread_id=7002").contains("Mine too, " + user));
        // replying to a reply mentions its author and opens the keyboard
        InputMethodManager keyboard = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard first, so the later visibility check proves that the reply tap opened
        // it.
        keyboard.hideSoftInputFromWindow(comments.editText.getWindowToken(), 0);
        Screens.tap(display(comments, "Mine too, " + user).replyButton);
        assertTrue(Screens.await(() -> comments.editText.getText().toString().startsWith("@"), 5000));
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        // Read before the like, so the wait compares against the count from before.
        int votes = upVotes();
        // upVotes reads comment 7001, so liking "Remember" is expected to raise that count by
        // exactly one.
        Screens.tap(display(comments, "Remember").likeButton.getView());
        assertTrue(Screens.await(() -> upVotes() == votes + 1, 5000));

        CommentDisplay mine = display(comments, text);
        Screens.tap(mine.menuButton);
        Screens.findText(mine.popupMenu.getView(), "Delete").performClick();
        // Waits until the server no longer lists the text among video 221's comments, replies
        // included.
        assertTrue(Screens.await(() -> !Screens.serverGet(API + "?target_id=221").contains(text), 5000));
        // Lets the list update before the shown text is checked.
        Screens.idleFor(500);
        assertFalse(Screens.visibleText(watch).toString().contains(text));
        // the other users' comments, shown before in the view that now held one's own, stay
        assertTrue(display(comments, "Made this tonight") != null && display(comments, "Remember") != null);
    }

    static int upVotes() {
        return new com.google.gson.JsonParser().parse(Screens.serverGet(API + "/7001")).getAsJsonObject().get("up_votes").getAsInt();
    }

    /** The shown comment whose text starts with the given text; null if none. */
    static CommentDisplay display(CommentsSection comments, String content) {
        // Only attached children are searched, so a row scrolled out of view yields null.
        for (int i = 0; i < comments.recyclerView.getChildCount(); i++) {
            CommentDisplay d = Component.fromViewOfType(comments.recyclerView.getChildAt(i), CommentDisplay.class);
            // Rows with no bound comment are skipped; the first prefix match wins.
            if (d != null && d.commentProp.getValue() != null && d.commentProp.getValue().content.startsWith(content)) {
                return d;
            }
        }
        return null;
    }
}
