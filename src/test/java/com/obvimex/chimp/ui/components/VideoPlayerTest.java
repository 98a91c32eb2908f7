/*
 * Checks video playback under Robolectric by opening a video's web link through the splash
 * activity and driving the started video activity. The watch helper logs in, launches and stores
 * the player and control bar components in fields the other helpers read, so it runs first in each
 * test. Playback is advanced by idling the main looper in 250 ms steps while polling a condition;
 * the shown player mode comes from the player pager's current page. One test walks through the
 * preroll, content, pause, quality change, seek, rewind, end card and server pings; the other
 * expects the error mode and an upsell link for a paid-only video.
 */
package com.obvimex.chimp.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.activities.SplashActivity;
import com.obvimex.chimp.ui.activities.VideoActivity;
import com.obvimex.chimp.ui.model.links.UpsellLink;
import com.obvimex.chimp.ui.viewmodel.PlayerVM.PlayerMode;
import com.obvimex.chimp.util.VesselTextUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * J4: a video's link, routed by SplashActivity, opens VideoActivity: the preroll plays and ends,
 * then the content plays, answers its controls, pings the server and reaches the end card; a
 * paid-only video offers a free user the upsell instead.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * Set by watch for each test and null until then, like bar below.
     */
    private VideoPlayer player;
    private PlayerControlBar bar;

    @Before
    public void setUp() throws Exception {
        StubServerProcess.ensureStarted();
    }

    private Activity watch(String email, long videoId) throws Exception {
        VesselApp app = (VesselApp) RuntimeEnvironment.getApplication();
        // Logs in the given account first, since the two tests use different users.
        app.userStore.login(email, "password123").toBlocking().first();
        Uri link = Uri.parse("https://www.videosite.example/videos/" + VesselTextUtil.encodeId(videoId));
        Screens.launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity.class));
        Intent started = Screens.nextStarted(15000);
        // Fails early if the splash activity routes the video link anywhere but VideoActivity.
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        Activity activity = Screens.open(started);
        player = Screens.component(activity.getWindow().getDecorView(), VideoPlayer.class);
        bar = Screens.component(activity.getWindow().getDecorView(), PlayerControlBar.class);
        return activity;
    }

    /**
     * Plays on, the players' clock (the main looper's) running ten times faster than real time. The
     * position's interval schedules its ticks by the wall clock, so on the looper's clock they come
     * up to 2.5 s apart: a wait that reads the position lasts longer than that.
     */
    private static boolean playUntil(BooleanSupplier condition, long playMillis) throws InterruptedException {
        // Each step idles the looper by 250 ms, so playMillis counts looper time: 20000 gives 81
        // steps (0 through 20000) before returning false.
        for (long played = 0; played <= playMillis; played += 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            if (condition.getAsBoolean()) {
                return true;
            }
            // The short real sleep lets work on other threads run between looper steps.
            Thread.sleep(25);
        }
        return false;
    }

    private PlayerMode shownMode() {
        // The pager's page index is used as the PlayerMode ordinal, so the enum's order must match
        // the page order.
        return PlayerMode.values()[player.pager.getCurrentItem()];
    }

    private static void touchSeekBar(SeekBar seekBar, float fraction) {
        long now = SystemClock.uptimeMillis();
        // Maps a 0..1 fraction onto the track between the paddings; e.g. width 1000 with paddings
        // of 20 each gives 20 + 0.98 * 960 = 960.8.
        float x = seekBar.getPaddingLeft() + fraction * (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
        // A down and an up at the same point, 50 ms apart, make a tap at that position.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void freeVideoPlaysPrerollThenContentToEndCard() throws Exception {
        Activity activity = watch("test@app.example", 201);
        // The preroll shows as the CUDA mode with a countdown text such as "Ad: 5s".
        assertTrue("preroll", playUntil(() -> shownMode() == PlayerMode.CUDA
                && Screens.visibleText(activity).stream().anyMatch(t -> t.matches("Ad: \\d+s")), 20000));
        assertTrue("content after the preroll", playUntil(() -> shownMode() == PlayerMode.VIDEO && bar.seekBar.getProgress() > 0, 30000));
        // Records the progress so the next wait proves the position moves, not just that it is
        // above zero.
        int progress = bar.seekBar.getProgress();
        assertTrue("position advances", playUntil(() -> bar.seekBar.getProgress() > progress, 5000));

        Screens.tap(bar.playButton);
        // A condition that never holds just lets 3 s of playback time pass; equal progress after
        // another 3 s shows the pause held.
        playUntil(() -> false, 3000);
        int paused = bar.seekBar.getProgress();
        playUntil(() -> false, 3000);
        assertEquals("paused", paused, bar.seekBar.getProgress());
        Screens.tap(bar.playButton);

        Screens.tap(bar.settingsButton);
        // The 480p row of the settings dialog is tapped through its text's parent.
        Screens.tap((View) Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "480p").getParent());
        // The quality switch is confirmed by the session's URL ending in the 480 rendition and by
        // playback resuming.
        assertTrue("480p", playUntil(() -> player.viewModel.get().session.videoUrl.endsWith("/mp4-480.mp4")
                && bar.seekBar.getProgress() > 0, 5000));

        // Seeks close to the end before one rewind; a short idle lets the seek apply.
        touchSeekBar(bar.seekBar, 0.98f);
        playUntil(() -> false, 500);
        Screens.tap(bar.rewindButton);
        playUntil(() -> bar.seekBar.getProgress() < 970, 3000);
        // Expects a progress near 950, with a tolerance of 15 for playback that moves between the
        // rewind and the read.
        assertEquals("back 10 s once", 950, bar.seekBar.getProgress(), 15);
        assertTrue("end card", playUntil(() -> shownMode() == PlayerMode.VIDEO_COMPLETED
                && Screens.visibleText(activity).contains("Up next in 5s: Lab Rats: The Office Plant"), 20000));

        // The session's view token ties this playback to the stub server's view records.
        String token = player.viewModel.get().session.video.viewStatus.token;
        int pings = 0;
        // Scans every view record and keeps the ping count of the one with this token; with no
        // match, pings stays 0 and the check below fails.
        for (JsonElement view : new JsonParser().parse(Screens.serverGet("https://www.app.example/stub/views")).getAsJsonArray()) {
            if (view.getAsJsonObject().get("token").getAsString().equals(token)) {
                pings = view.getAsJsonObject().get("pings").getAsInt();
            }
        }
        assertTrue("pinged", pings > 0);
    }

    @Test
    public void paidOnlyVideoForFreeUserOffersUpsell() throws Exception {
        Activity activity = watch("sam@app.example", 205);
        // A paid-only video for a free user ends in the error mode instead of playing.
        assertTrue(playUntil(() -> shownMode() == PlayerMode.VIDEO_ERROR, 20000));
        assertTrue(Screens.visibleText(activity).contains("This video is only available to subscribers."));
        VideoErrorDisplay error = Screens.component(activity.getWindow().getDecorView(), VideoErrorDisplay.class);
        // Tapping subscribe must start an activity whose link extra unwraps to an UpsellLink.
        Screens.tap(error.subscribeButton.getView());
        Intent upsell = Screens.nextStarted(5000);
        assertTrue(Parcels.unwrap(upsell.getParcelableExtra("com.obvimex.chimp.LINK")) instanceof UpsellLink);
    }
}
