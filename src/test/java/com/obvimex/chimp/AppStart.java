package com.obvimex.chimp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.obvimex.chimp.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The start: launches the manifest's launcher activity with VesselApp against the stand-in server,
 * follows each activity that the app starts, prints what each screen shows and writes a PNG of it
 * under target/screens (the build directory). Run it with the README's start command. System properties:
 * start.user=email:password signs in first; start.uri=... launches with that deep link;
 * start.screens=N follows at most N activities (default 4).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        StubServerProcess.ensureStarted();
        VesselApp app = (VesselApp) RuntimeEnvironment.getApplication();
        String user = System.getProperty("start.user");
        if (user != null && user.contains(":")) {
            // Splits at the first colon, so the password may itself contain colons.
            int colon = user.indexOf(':');
            app.userStore.login(user.substring(0, colon), user.substring(colon + 1)).toBlocking().first();
            System.out.println("Signed in as " + user.substring(0, colon));
        }
        String uri = System.getProperty("start.uri");
        Intent intent = uri != null
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Both the launcher intent and a deep link are aimed at SplashActivity explicitly.
        intent.setClass(app, SplashActivity.class);
        Activity activity = Screens.launch(SplashActivity.class, intent);
        // Four screens unless start.screens says otherwise.
        int limit = Integer.getInteger("start.screens", 4);
        for (int screen = 1; screen <= limit; screen++) {
            // The main looper's clock, which the players keep time by, follows real time.
            for (int tick = 0; tick < 15; tick++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            // Drawn after 15 ticks of 100 ms, about 1.5 s of both looper time and real time.
            Screens.show(screen, activity);
            // Waits up to 15 s for the screen to start another activity; when none starts, the
            // walk ends.
            Intent next = Screens.nextStarted(15000);
            if (next == null) {
                break;
            }
            activity = Screens.open(next);
        }
    }
}
