/*
 * Checks casting from the watch screen end to end under Robolectric. With a user signed in, two
 * media routes are registered, and the video is opened through the splash activity from its web
 * link. The watch screen's cast button then shows a chooser. Picking a row should send the cast
 * device a play message naming the video. The device's reported playback then reveals the cast
 * panel, with the device name and a play button that sends a pause message.
 */
package com.obvimex.chimp.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.obvimex.android.R;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.activities.SplashActivity;
import com.obvimex.chimp.util.VesselTextUtil;

import android.support.v7.media.MediaRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** J16: the cast button lists the app's routes; the chosen one plays the video on the cast device, which reports back. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    @Before
    public void setUp() throws Exception {
        StubServerProcess.ensureStarted();
    }

    @Test
    public void chosenRoutePlaysVideoOnCastDevice() throws Exception {
        VesselApp app = (VesselApp) RuntimeEnvironment.getApplication();
        // Blocks until the first login result arrives, so the session exists before any screen
        // asks the server for the video.
        app.userStore.login("test@app.example", "password123").toBlocking().first();
        CastDevice tv = new CastDevice("tv-1", "Living Room TV");
        Bundle extras = new Bundle();
        // Writes the device into the bundle that the first route carries as its extras.
        tv.putInBundle(extras);
        // the app id the environment gives (ApiModule)
        MediaRouter.a(app).addRoute(new MediaRouter.RouteInfo("Living Room TV", extras,
                Collections.singletonList(CastMediaControlIntent.a("YOUR_APP_ID"))));
        // a route for another app's receiver, which the chooser leaves out
        MediaRouter.a(app).addRoute(new MediaRouter.RouteInfo("Kitchen Speaker", new Bundle(),
                Collections.singletonList(CastMediaControlIntent.a("OTHER_APP"))));

        // The web link holds the encoded id 201, the same id the play message is later checked
        // for.
        Uri video = Uri.parse("https://www.videosite.example/videos/" + VesselTextUtil.encodeId(201));
        Screens.launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, video).setClass(app, SplashActivity.class));
        // The splash activity routes the link by starting another activity; this waits up to 15 s
        // for that intent and opens it as the watch screen.
        Activity watch = Screens.open(Screens.nextStarted(15000));
        Screens.idleFor(1500);

        Screens.tap(watch.findViewById(R.id.btn));
        assertTrue(Screens.await(() -> Screens.dialogText().contains("Living Room TV"), 5000));
        assertFalse(Screens.dialogText().contains("Kitchen Speaker"));
        ListView routes = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Selects the first row of the chooser's list, with a null view and id 0.
        routes.performItemClick(null, 0, 0);

        // A message counts when it starts with the namespace prefix and also holds the PLAY_MEDIA
        // topic and the id 201; 15 s allows for loading and connecting.
        assertTrue(Screens.await(() -> tv.received.stream().anyMatch(m -> m.startsWith("urn:x-cast:com.obvimex.cast.media: ")
                && m.contains("PLAY_MEDIA") && m.contains("201")), 15000));
        // the receiver reports playing: the panel shows the device and the pause control
        CastDisplay panel = Screens.component(watch.getWindow().getDecorView(), CastDisplay.class);
        assertTrue(Screens.await(() -> panel.castStatus.getVisibility() == View.VISIBLE
                && panel.castPlayButton.getVisibility() == View.VISIBLE, 5000));
        assertEquals("Living Room TV", panel.deviceName.getText().toString());
        Screens.tap(panel.castPlayButton);
        assertTrue(Screens.await(() -> tv.received.stream().anyMatch(m -> m.contains("\"topic\":\"PAUSE\"")), 5000));
    }

    /**
     * Depth-first search of the view tree: it returns the view itself if it is a list, else the
     * first list found among the children in order, or null if there is none. The loop condition
     * stops at once on a view that is no group.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
