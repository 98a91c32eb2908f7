/*
 * A Robolectric test of creating a thread from start to finish. It registers a new user and opens
 * Create Thread from home. Next stays disabled until a title is built from a suggestion. A channel
 * must be picked on the next screen before CaptureActivity starts. The test then checks the
 * capture's upload state for the seed title and item id. It records a segment with
 * RecordCaptureScreenTest's helper, posts from the annotate screen, and polls the stub server
 * until the new seed is listed.
 */
package com.obvimex.chimp.ui.components.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.model.capture.CaptureCreateState;
import com.obvimex.chimp.ui.activities.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J12, a new thread: side menu, Create Thread, a title from a suggestion, a channel, then recording it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ThreadCreationScreenTest {
    @Before
    public void setUp() throws Exception {
        StubServerProcess.ensureStarted();
    }

    @Test
    public void aTitledThreadInAChosenChannelIsRecorded() throws Exception {
        Screens.registerNew("threader");
        Activity create = Screens.openRow(Screens.startHome(), "Create Thread");
        ThreadCreationScreen screen = Screens.component(create.getWindow().getDecorView(), ThreadCreationScreen.class);
        // With no title yet, Next starts disabled.
        assertFalse(screen.nextButton.getView().isEnabled());
        assertTrue(Screens.await(() -> Screens.findText(screen.getView(), "Tell us about") != null, 10000));
        Screens.tap(Screens.findText(screen.getView(), "Tell us about"));
        // The tapped suggestion fills the title field; appending makes "Tell us about your pet",
        // and that enables Next.
        screen.titleText.getView().append(" your pet");
        assertTrue(screen.nextButton.getView().isEnabled());
        Screens.tap(screen.nextButton.getView());

        Screens.idleFor(500);
        // Waits 500 ms before this lookup, so the channel screen can replace the title screen.
        AddCaptureChannelScreen choose = Screens.component(create.getWindow().getDecorView(), AddCaptureChannelScreen.class);
        assertTrue(Screens.await(() -> Screens.findText(choose.getView(), "Kitchen Corner") != null, 10000));
        Screens.tapOn(Screens.findText(choose.getView(), "Kitchen Corner"));
        assertTrue(choose.nextButton.getView().isEnabled());
        Screens.tap(choose.nextButton.getView());
        Activity capture = Screens.open(Screens.nextStarted(5000));
        assertEquals(CaptureActivity.class, capture.getClass());
        RecordCaptureScreen record = Screens.component(capture.getWindow().getDecorView(), RecordCaptureScreen.class);
        // The upload store keys its state by the capture id that the record screen receives.
        CaptureCreateState seed = record.captureUploadStore.getState(record.captureIdProp.getValue());
        assertEquals("Tell us about your pet", seed.seedTitle());
        // The chosen channel shows up in the seed as item id 102.
        assertEquals(102L, seed.itemId());

        // Recorded (segments as in RecordCaptureScreenTest), posted: the server lists the new thread.
        RecordCaptureScreenTest recording = new RecordCaptureScreenTest();
        // JUnit runs no setup on an instance made with new, so its app field is filled here before
        // segment(10) is called.
        recording.app = (VesselApp) RuntimeEnvironment.getApplication();
        // Hands a segment straight to the recorder's callback, so no camera is involved.
        record.recorder.onSegmentCaptured(recording.segment(10));
        Screens.idleFor(200);
        Screens.tap(record.nextButton.getView());
        AnnotateCaptureScreen annotate = Screens.component(Screens.open(Screens.nextStarted(5000)).getWindow().getDecorView(), AnnotateCaptureScreen.class);
        // Posting waits until the upload state has a combined result.
        assertTrue(Screens.await(() -> annotate.captureUploadStore.getState(annotate.captureId.getValue()).combined() != null, 10000));
        Screens.tap(annotate.postButton.getView());
        // Polls the server's seed list for up to 15 s until the new title appears.
        assertTrue(Screens.await(() -> Screens.serverGet("https://www.app.example/api/captures/seeds").contains("Tell us about your pet"), 15000));
    }
}
