/*
 * Records a reply to thread 8002 and follows it through combining, annotating, posting and
 * uploading. Each test first opens the recording screen from the thread by deep link. Segment
 * files are made by segment(), which drives the app's Muxer directly with made-up samples, so no
 * camera or codec is needed. The first test goes through the screens to a finished upload and back
 * to the thread from the notification. The other two call CaptureUploadStore directly: one for an
 * upload that ends FAILED, one for a segment added while an earlier combine is still running.
 * Combined output is checked by counting each track's samples with isoparser's MovieCreator.
 */
package com.obvimex.chimp.ui.components.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.obvimex.android.R;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.model.capture.CaptureId;
import com.obvimex.chimp.data.api.model.capture.CaptureUploadMode;
import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.media.AudioEncoder;
import com.obvimex.chimp.media.Muxer;
import com.obvimex.chimp.media.Segment;
import com.obvimex.chimp.media.VideoEncoder;
import com.obvimex.chimp.ui.activities.CaptureActivity;
import com.obvimex.chimp.ui.activities.SplashActivity;
import com.obvimex.chimp.ui.activities.ThreadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * J12: a reply recorded from a thread. The camera and GL pipeline can't run here, so the segments
 * come from the app's own Muxer as SegmentEndpoint hands them to the recorder; from there on
 * (combining with isoparser, annotating, posting, uploading) it is the app's own path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RecordCaptureScreenTest {
    VesselApp app;

    @Before
    public void setUp() throws Exception {
        StubServerProcess.ensureStarted();
        app = (VesselApp) RuntimeEnvironment.getApplication();
    }

    @Test
    public void aRecordedReplyIsCombinedUploadedAndListedInItsThread() throws Exception {
        // The username the replies list shows is the returned address with "@app.example" removed.
        String user = Screens.registerNew("capturer").replace("@app.example", "");
        RecordCaptureScreen record = openRecordScreen();
        // Two segments of 10 and 20 frames, handed to the recorder as the capture pipeline would
        // hand them.
        record.recorder.onSegmentCaptured(segment(10));
        record.recorder.onSegmentCaptured(segment(20));
        Screens.idleFor(200);
        Screens.tap(record.nextButton.getView());

        Activity annotate = Screens.open(Screens.nextStarted(5000));
        AnnotateCaptureScreen screen = Screens.component(annotate.getWindow().getDecorView(), AnnotateCaptureScreen.class);
        CaptureId id = screen.captureId.getValue();
        // Combining runs in the background; the capture's state has a combined file only once it
        // is done.
        assertTrue(Screens.await(() -> screen.captureUploadStore.getState(id).combined() != null, 10000));
        for (Track track : MovieCreator.build(screen.captureUploadStore.getState(id).combined().getFile().getPath()).getTracks()) {
            // Each track holds every sample of both segments, 10 + 20 = 30.
            assertEquals(30, track.getSamples().size());
        }
        // the mute button draws its icon, not the icon's token
        assertFalse(((TextView) screen.muteButton.getView()).getText().toString().contains("{bison_icon"));
        // The first sticker in the chooser is picked before posting; the server's reply list later
        // shows it as id "star".
        Screens.tap(screen.stickerButton.getView());
        Screens.idleFor(500);
        ((ViewGroup) screen.imageStickerChooser.getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Screens.tap(screen.postButton.getView());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls the first notification until its text reports the finished upload.
        assertTrue(Screens.await(() -> "Finished uploading reply!".equals(shadowOf(manager).getAllNotifications().get(0).extras.get(Notification.EXTRA_TEXT)), 15000));
        String replies = Screens.serverGet("https://www.app.example/api/captures/seeds/8002/replies");
        assertTrue(replies.contains("\"username\":\"" + user + "\"") && replies.contains("\"id\":\"star\""));

        // The notification opens the thread, which lists the new reply.
        Screens.launch(SplashActivity.class, shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent());
        Activity thread = Screens.open(Screens.nextStarted(15000));
        assertEquals(ThreadActivity.class, thread.getClass());
        assertTrue(Screens.await(() -> Screens.visibleText(thread).contains(user), 10000));
    }

    @Test
    public void anUploadTheServerRefusesFailsWithARetry() throws Exception {
        Screens.registerNew("capturer");
        CaptureUploadStore store = openRecordScreen().captureUploadStore;
        // A reply capture made straight in the store; this upload is expected to end FAILED.
        CaptureId id = store.createReplyCapture(101, 999999L);
        store.addSegment(id, segment(5));
        store.combineSegments(id);
        store.upload(id);
        assertTrue(Screens.await(() -> store.getState(id).uploadMode() == CaptureUploadMode.FAILED, 10000));
        Notification failed = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Failed to upload reply :(", failed.extras.get(Notification.EXTRA_TEXT));
        // The failure notification's first action offers a retry.
        assertEquals("Retry", failed.actions[0].title);
    }

    @Test
    public void aSegmentAddedWhileCombiningIsInTheCombinedVideo() throws Exception {
        Screens.registerNew("capturer");
        CaptureUploadStore store = openRecordScreen().captureUploadStore;
        CaptureId id = store.createReplyCapture(101, 999999L);
        store.addSegment(id, segment(5));
        store.addSegment(id, segment(5));
        store.combineSegments(id);
        // Back from annotating, one more segment, then Next again while the first combine runs.
        store.addSegment(id, segment(5));
        // The second combine is asked for while the first one may still be running.
        store.combineSegments(id);
        assertTrue(Screens.await(() -> store.getState(id).combined() != null, 10000));
        for (Track track : MovieCreator.build(store.getState(id).combined().getFile().getPath()).getTracks()) {
            // Each track holds all three segments, 5 + 5 + 5 = 15, so the late segment is
            // included.
            assertEquals(15, track.getSamples().size());
        }
    }

    /** Opens thread 8002 by its deep link and taps Reply, as a user does; the recording screen. */
    RecordCaptureScreen openRecordScreen() throws Exception {
        // The thread is opened through the splash with its deep link, as a link tap would open it.
        Screens.launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("vessel://threads/8002")).setClass(app, SplashActivity.class));
        Activity thread = Screens.open(Screens.nextStarted(15000));
        // The reply button is only tapped once the thread's content has loaded.
        assertTrue(Screens.await(() -> Screens.findText(thread.getWindow().getDecorView(), "worst joke") != null, 10000));
        Screens.tap(Screens.component(thread.getWindow().getDecorView(), ThreadScreen.class).replyButton.getView());
        Activity capture = Screens.open(Screens.nextStarted(5000));
        assertEquals(CaptureActivity.class, capture.getClass());
        RecordCaptureScreen record = Screens.component(capture.getWindow().getDecorView(), RecordCaptureScreen.class);
        assertNotNull(record);
        return record;
    }

    /** A segment as the recorder's Muxer writes it (encoders not started): H.264 and AAC samples. */
    Segment segment(int frames) throws Exception {
        File file = new File(app.getCacheDir(), "segment" + System.nanoTime() + ".mp4");
        VideoEncoder video = new VideoEncoder(null, null) {
            @Override public void start(Muxer muxer) {
            }
        };
        AudioEncoder audio = new AudioEncoder(null) {
            @Override public void start(Muxer muxer) {
            }
        };
        Muxer muxer = new Muxer(file.getPath(), video, audio);
        MediaFormat videoFormat = MediaFormat.createVideoFormat("video/avc", 480, 480);
        // Codec-specific data buffers set on the video format before its track is added; they are
        // used as given.
        videoFormat.setByteBuffer("csd-0", ByteBuffer.wrap(new byte[]{0, 0, 0, 1, 0x67, 0x42, 0, 0x1e, (byte) 0x95}));
        videoFormat.setByteBuffer("csd-1", ByteBuffer.wrap(new byte[]{0, 0, 0, 1, 0x68, (byte) 0xce, 0x3c, (byte) 0x80}));
        muxer.addTrack(video, videoFormat);
        muxer.addTrack(audio, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1));
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        for (int i = 0; i < frames; i++) {
            // Presentation times are 33333 µs apart, so frame 2 is at 66666; only the first frame
            // is flagged as a sync frame.
            info.set(0, 6, i * 33333L, i == 0 ? MediaCodec.BUFFER_FLAG_SYNC_FRAME : 0);
            // Each video and audio sample ends with its frame index, so samples in a track differ
            // from one another.
            muxer.writeSampleData(video, ByteBuffer.wrap(new byte[]{0, 0, 0, 1, 0x65, (byte) i}), info);
            muxer.writeSampleData(audio, ByteBuffer.wrap(new byte[]{0x21, 0x10, 0x04, (byte) i}), info);
        }
        CountDownLatch written = new CountDownLatch(1);
        // Stopping finishes the file asynchronously; the latch waits up to 10 seconds for that
        // callback.
        muxer.stop(written::countDown);
        written.await(10, TimeUnit.SECONDS);
        return new Segment(Uri.fromFile(file), frames * 33);
    }
}
