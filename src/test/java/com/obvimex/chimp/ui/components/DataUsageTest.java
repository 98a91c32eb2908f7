/*
 * Checks the Data Usage settings screen under Robolectric for a signed-in user. The test opens the
 * screen from home through the Settings row and reads which playback options show a checkmark. It
 * picks the medium Wi-Fi option and confirms the choice lands in the app's shared preferences. It
 * then opens the screen again to see the choice still marked. Last, it reads the app store's
 * bitrate stream under simulated Wi-Fi and mobile connections, checking that the bitrate follows
 * the stored qualities.
 */
package com.obvimex.chimp.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.stores.AppStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** J15: playback quality per connection on the Data Usage screen, kept across starts, used for the player's bitrate. */
@RunWith(RobolectricTestRunner.class)
public class DataUsageTest {
    /**
     * Set in setUp for each test; connect uses it to reach system services and send the broadcast.
     */
    private VesselApp app;

    @Before
    public void setUp() throws Exception {
        StubServerProcess.ensureStarted();
        app = (VesselApp) RuntimeEnvironment.getApplication();
        app.userStore.login("test@app.example", "password123").toBlocking().first();
    }

    @Test
    public void wifiQualityChosenIsKeptAndCapsBitrate() throws Exception {
        Activity screen = Screens.openRow(Screens.openRow(Screens.startHome(), "Settings"), "Data Usage");
        // Waits until the options have loaded, using one option's title as the sign.
        assertTrue(Screens.await(() -> Screens.visibleText(screen).contains("Medium (480p)"), 10000));
        // The recommended qualities are chosen until the user picks: High on Wi-Fi, Low on cell.
        assertEquals("High (720p)|Low (360p)", chosen(screen));

        TextView wifiMedium = Screens.findText(screen.getWindow().getDecorView(), "Medium (480p)");
        // A positive width shows the option has been laid out, so the tap below lands on a
        // measured view.
        assertTrue(wifiMedium.getWidth() > 0);
        Screens.tap((View) wifiMedium.getParent());
        // The file "vessel" and this key are where the choice must persist; a null default makes a
        // missing value fail the equality.
        assertEquals("medium", app.getSharedPreferences("vessel", Context.MODE_PRIVATE).getString("storedWifiPlaybackQuality", null));

        // Next start: the choice is still there, and the player's bitrate follows the connection.
        Activity again = Screens.openRow(Screens.openRow(Screens.startHome(), "Settings"), "Data Usage");
        assertTrue(Screens.await(() -> "Medium (480p)|Low (360p)".equals(chosen(again)), 10000));
        // Takes the preference list component two levels above the option's text and uses its app
        // store, whose bitrate stream is read below.
        AppStore appStore = ((PlaybackPreferenceList) Component.fromView((View) wifiMedium.getParent().getParent())).appStore;
        connect(ConnectivityManager.TYPE_WIFI);
        // Medium on Wi-Fi gives 1500; after switching to mobile, the low quality gives 800.
        assertEquals(1500, (int) Screens.first(appStore.observeBitrate()));
        connect(ConnectivityManager.TYPE_MOBILE);
        assertEquals(800, (int) Screens.first(appStore.observeBitrate()));
    }

    /** The titles of the options marked as chosen, Wi-Fi list first. */
    private static String chosen(Activity screen) {
        StringBuilder out = new StringBuilder();
        collectChosen(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectChosen(View view, StringBuilder out) {
        Component component = Component.fromView(view);
        // Only options whose checkmark is visible count; each view is matched through the
        // component bound to it.
        if (component instanceof PlaybackOption && ((PlaybackOption) component).checkmark.getVisibility() == View.VISIBLE) {
            // The separator goes before every title but the first, so two chosen options give,
            // e.g., "Medium (480p)|Low (360p)".
            out.append(out.length() > 0 ? "|" : "").append(((PlaybackOption) component).bitrate.getValue().title);
        }
        // Recurses into every child in order, so the titles follow the layout order.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            collectChosen(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    private void connect(int type) throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network in Robolectric's shadow connectivity manager with a
        // connected network of the given type.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast lets the app's connectivity receivers see the change, and idling the main
        // looper runs them before the bitrate is read.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
